package com.renralix.data.local.room;

import android.content.Context;
import android.database.Cursor;

import app.user.dao.UserDao;
import app.user.dao.UserDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;
import kotlin.io.CloseableKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The table's schema appears twice in this class, as SQL in createAllTables and as the expected
 * TableInfo in onValidateSchema, so any change to UserEntity's columns must be made in both places
 * or validation fails.
 */
public final class AppDataBase_Impl extends AppDataBase {
   /**
    * Volatile so that the unlocked null check in getDeviceDao sees a fully built instance once
    * another thread has assigned it.
    */
   public volatile UserDaoImpl _userDao;

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // RoomOpenHelper calls this delegate's methods when the database file is created, opened or
      // checked against the expected schema.
      RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
         @Override
         public final void createAllTables(SupportSQLiteDatabase _db) {
            // Twelve columns, with id as the only primary key column; IF NOT EXISTS makes a
            // repeated call harmless.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`id` INTEGER NOT NULL, `email` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `avatar` TEXT, `flag` TEXT, `name` TEXT, `phone` TEXT, `iso3` TEXT, `iso` TEXT, `isoNumeric` INTEGER, PRIMARY KEY(`id`))");
         }

         @Override
         public final void dropAllTables(SupportSQLiteDatabase _db) {
            // Counterpart of createAllTables; IF EXISTS avoids an error when the table was never
            // created.
            _db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
         }

         @Override
         public final void onCreate(SupportSQLiteDatabase _db) {
         }

         @Override
         public final void onOpen(SupportSQLiteDatabase _db) {
            // Runs on each open so that the tracker from createInvalidationTracker is set up on
            // this database before changes are observed.
            internalInitInvalidationTracker(_db);
         }

         // Reads the table's live schema and compares it with the expected one
         @Override
         public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            try {
               // The expected side of the comparison, sized for the twelve columns declared in
               // createAllTables.
               HashMap _columnsUserEntity = new HashMap(12);
               // The third and fourth arguments are the not-null flag and the primary key
               // position: id is the first and only key column, so it gets 1, and every other
               // column gets 0.
               _columnsUserEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
               _columnsUserEntity.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
               _columnsUserEntity.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1));
               _columnsUserEntity.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
               _columnsUserEntity.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
               // From avatar onward the columns are nullable, matching the absence of NOT NULL in
               // the CREATE statement.
               _columnsUserEntity.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
               _columnsUserEntity.put("flag", new TableInfo.Column("flag", "TEXT", false, 0, null, 1));
               _columnsUserEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
               _columnsUserEntity.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
               _columnsUserEntity.put("iso3", new TableInfo.Column("iso3", "TEXT", false, 0, null, 1));
               _columnsUserEntity.put("iso", new TableInfo.Column("iso", "TEXT", false, 0, null, 1));
               _columnsUserEntity.put("isoNumeric", new TableInfo.Column("isoNumeric", "INTEGER", false, 0, null, 1));
               // The expected table has no foreign keys and no indices, so the sets found below
               // must also come back empty for the comparison to pass.
               TableInfo _existingUserEntity = new TableInfo("UserEntity", _columnsUserEntity, new HashSet(0), new HashSet(0));

               // table_info returns one row per column; its fields are found by name through
               // getColumnIndex rather than by fixed position.
               Cursor _columnsCursor = _db.query("PRAGMA table_info(`UserEntity`)");
               Map _columns;
               try {
                  // A result with no columns gives an empty map, which cannot equal the twelve
                  // expected columns, so validation fails.
                  if (_columnsCursor.getColumnCount() <= 0) {
                     _columns = MapsKt.emptyMap();
                  } else {
                     int _nameIndex = _columnsCursor.getColumnIndex("name");
                     int _typeIndex = _columnsCursor.getColumnIndex("type");
                     int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
                     int _primaryKeyIndex = _columnsCursor.getColumnIndex("pk");
                     int _defaultValueIndex = _columnsCursor.getColumnIndex("dflt_value");
                     MapBuilder _columnsBuilder = new MapBuilder<>();
                     while (_columnsCursor.moveToNext()) {
                        String _name = _columnsCursor.getString(_nameIndex);
                        String _type = _columnsCursor.getString(_typeIndex);
                        // SQLite reports notnull as 0 or 1; any non-zero value counts as NOT NULL.
                        boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
                        // pk is the 1-based position within the primary key and 0 for other
                        // columns, so id reads 1 against the expected 1.
                        int _primaryKeyPosition = _columnsCursor.getInt(_primaryKeyIndex);
                        String _defaultValue = _columnsCursor.getString(_defaultValueIndex);
                        _columnsBuilder.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
                     }
                     _columnsBuilder.build();
                     _columns = _columnsBuilder;
                  }
               } catch (Throwable e) {
                  // On failure the cursor is closed with the error attached and the error is
                  // rethrown; on success it is closed right after the block.
                  CloseableKt.closeFinally(_columnsCursor, e);
                  throw e;
               }
               CloseableKt.closeFinally(_columnsCursor, null);

               // foreign_key_list returns one row per column pair, so a key over two columns
               // appears as two rows with the same id and seq values 0 and 1.
               Cursor _foreignKeysCursor = _db.query("PRAGMA foreign_key_list(`UserEntity`)");
               SetBuilder _foreignKeys;
               try {
                  int _idIndex = _foreignKeysCursor.getColumnIndex("id");
                  int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
                  int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
                  int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
                  int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
                  int _refIdIndex = _foreignKeysCursor.getColumnIndex("id");
                  int _refSeqIndex = _foreignKeysCursor.getColumnIndex("seq");
                  int _fromIndex = _foreignKeysCursor.getColumnIndex("from");
                  int _toIndex = _foreignKeysCursor.getColumnIndex("to");
                  // The first pass records id, seq, from and to for every row, so the second pass
                  // can gather all column pairs of each key.
                  ListBuilder<Object[]> _references = new ListBuilder<>();
                  while (_foreignKeysCursor.moveToNext()) {
                     int _refId = _foreignKeysCursor.getInt(_refIdIndex);
                     int _refSeq = _foreignKeysCursor.getInt(_refSeqIndex);
                     String _from = _foreignKeysCursor.getString(_fromIndex);
                     String _to = _foreignKeysCursor.getString(_toIndex);
                     _references.add(new Object[] {_refId, _refSeq, _from, _to});
                  }
                  _references.build();
                  // Sorting by id and then seq keeps each key's column lists in declared order:
                  // rows (1,1,b,y) and (1,0,a,x) give from [a,b] and to [x,y].
                  Iterable _sortedReferences = CollectionsKt.sortedWith(_references, Comparator.comparingInt((Object[] _r) -> (int) _r[0]).thenComparingInt(_r -> (int) _r[1]));
                  // Rewinds the cursor so the second pass sees every row again.
                  _foreignKeysCursor.moveToPosition(-1);
                  _foreignKeys = new SetBuilder<>();
                  while (_foreignKeysCursor.moveToNext()) {
                     // One foreign key per id; only its first row is used
                     if (_foreignKeysCursor.getInt(_seqIndex) != 0) {
                        continue;
                     }
                     int _id = _foreignKeysCursor.getInt(_idIndex);
                     ArrayList _fromColumns = new ArrayList();
                     ArrayList _toColumns = new ArrayList();
                     ArrayList<Object[]> _matchingReferences = new ArrayList<>();
                     // Keeps only the pairs whose id matches the current key, in their sorted seq
                     // order.
                     for (Object _reference : _sortedReferences) {
                        if ((int) ((Object[]) _reference)[0] == _id) {
                           _matchingReferences.add((Object[]) _reference);
                        }
                     }
                     for (Object[] _reference : _matchingReferences) {
                        _fromColumns.add(_reference[2]);
                        _toColumns.add(_reference[3]);
                     }
                     // Table and actions are read from the seq 0 row; SQLite repeats them on every
                     // row of the same key.
                     String _table = _foreignKeysCursor.getString(_tableIndex);
                     String _onDelete = _foreignKeysCursor.getString(_onDeleteIndex);
                     String _onUpdate = _foreignKeysCursor.getString(_onUpdateIndex);
                     _foreignKeys.add(new TableInfo.ForeignKey(_table, _onDelete, _onUpdate, _fromColumns, _toColumns));
                  }
                  _foreignKeys.build();
               } catch (Throwable e) {
                  CloseableKt.closeFinally(_foreignKeysCursor, e);
                  throw e;
               }
               CloseableKt.closeFinally(_foreignKeysCursor, null);

               // index_list gives each index an origin: c for CREATE INDEX, u for a UNIQUE
               // constraint, pk for the primary key.
               Cursor _indicesCursor = _db.query("PRAGMA index_list(`UserEntity`)");
               SetBuilder _indices;
               try {
                  int _nameIndex = _indicesCursor.getColumnIndex("name");
                  int _originIndex = _indicesCursor.getColumnIndex("origin");
                  int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
                  if (_nameIndex == -1 || _originIndex == -1 || _uniqueIndex == -1) {
                     _indices = null;
                  } else {
                     _indices = new SetBuilder<>();
                     while (_indicesCursor.moveToNext()) {
                        // Only indices created with CREATE INDEX are compared
                        if (!"c".equals(_indicesCursor.getString(_originIndex))) {
                           continue;
                        }
                        String _indexName = _indicesCursor.getString(_nameIndex);
                        // Only a value of exactly 1 marks the index as unique.
                        boolean _unique = _indicesCursor.getInt(_uniqueIndex) == 1;
                        Cursor _indexInfoCursor = _db.query("PRAGMA index_xinfo(`" + _indexName + "`)");
                        TableInfo.Index _index;
                        try {
                           int _seqnoIndex = _indexInfoCursor.getColumnIndex("seqno");
                           int _cidIndex = _indexInfoCursor.getColumnIndex("cid");
                           int _columnNameIndex = _indexInfoCursor.getColumnIndex("name");
                           int _descIndex = _indexInfoCursor.getColumnIndex("desc");
                           if (_seqnoIndex == -1 || _cidIndex == -1 || _columnNameIndex == -1 || _descIndex == -1) {
                              _index = null;
                           } else {
                              // TreeMaps keyed by seqno return the columns and sort orders in
                              // index position order, whatever order the rows come in.
                              TreeMap _columnsMap = new TreeMap();
                              TreeMap _ordersMap = new TreeMap();
                              while (_indexInfoCursor.moveToNext()) {
                                 // A negative cid marks the rowid or an expression rather than a
                                 // named column, so such rows are skipped.
                                 if (_indexInfoCursor.getInt(_cidIndex) < 0) {
                                    continue;
                                 }
                                 int _seqno = _indexInfoCursor.getInt(_seqnoIndex);
                                 String _columnName = _indexInfoCursor.getString(_columnNameIndex);
                                 // desc greater than 0 means descending; every other value is
                                 // taken as ascending.
                                 String _order = _indexInfoCursor.getInt(_descIndex) > 0 ? "DESC" : "ASC";
                                 _columnsMap.put(_seqno, _columnName);
                                 _ordersMap.put(_seqno, _order);
                              }
                              Collection _columnNames = _columnsMap.values();
                              List _columnList = CollectionsKt.toList(_columnNames);
                              Collection _orders = _ordersMap.values();
                              List _orderList = CollectionsKt.toList(_orders);
                              _index = new TableInfo.Index(_indexName, _unique, _columnList, _orderList);
                           }
                        } catch (Throwable e) {
                           CloseableKt.closeFinally(_indexInfoCursor, e);
                           throw e;
                        }
                        CloseableKt.closeFinally(_indexInfoCursor, null);
                        // An unreadable index leaves the index set unknown
                        if (_index == null) {
                           _indices = null;
                           break;
                        }
                        _indices.add(_index);
                     }
                     // The set is built only when the loop finished without hitting an unreadable
                     // index.
                     if (_indices != null) {
                        _indices.build();
                     }
                  }
               } catch (Throwable e) {
                  CloseableKt.closeFinally(_indicesCursor, e);
                  throw e;
               }
               CloseableKt.closeFinally(_indicesCursor, null);

               // Columns, foreign keys and indices found on disk are wrapped in one TableInfo so
               // they can be compared with the expected table as a whole.
               TableInfo _infoUserEntity = new TableInfo("UserEntity", _columns, _foreignKeys, _indices);
               // On a mismatch the message prints both forms, so the differing column, key or
               // index can be found; a match needs no message.
               return !(_existingUserEntity.equals(_infoUserEntity)) ? new RoomOpenHelper.ValidationResult(false, "UserEntity(com.renralix.data.local.room.entity.UserEntity).\n Expected:\n" + _existingUserEntity + "\n Found:\n" + _infoUserEntity) : new RoomOpenHelper.ValidationResult(true, null);
            } catch (Throwable undeclared) {
               // Checked throwables from the cursor work leave this method unwrapped; the throw
               // statement is there only because rethrow is declared to return a value.
               throw rethrow(undeclared);
            }
         }
      }, "648a7369beaa2b3e53698b8ffb74dc05");
      // SQLite access goes to the factory carried by the configuration, with RoomOpenHelper as its
      // callback so that the delegate above runs on create, open and validation.
      Context _context = config.context;
      String _name = config.name;
      SupportSQLiteOpenHelper.Configuration _configuration = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
      return config.sqliteOpenHelperFactory.create(_configuration);
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // There are no shadow tables or views, so both maps are empty and UserEntity is the only
      // table observed for changes.
      HashMap _shadowTablesMap = new HashMap(0);
      HashMap _viewTables = new HashMap(0);
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[] {"UserEntity"});
   }

   @Override
   public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      // UserDao is mapped to an empty list, meaning it needs no type converters.
      HashMap _typeConvertersMap = new HashMap();
      _typeConvertersMap.put(UserDao.class, Collections.emptyList());
      return _typeConvertersMap;
   }

   @Override
   public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      // The returned set is empty: no auto-migration specs are needed.
      HashSet _autoMigrationSpecsSet = new HashSet();
      return _autoMigrationSpecsSet;
   }

   @Override
   public final List getAutoMigrations(Map autoMigrationSpecs) {
      // A zero-length Migration array gives an empty list, so no automatic migrations exist,
      // whatever specs are passed in.
      byte _migrations = 0;
      return Arrays.asList(new Migration[_migrations]);
   }

   @Override
   public final void clearAllTables() {
      // Passes false for the foreign-key flag, which fits the table declaring no foreign keys, and
      // names the one table to empty.
      performClear(false, "UserEntity");
   }

   @Override
   public final UserDao getDeviceDao() {
      // Fast path without locking once the DAO exists.
      if(_userDao != null) {
         return _userDao;
      }
      synchronized (this) {
         // The second check inside the lock stops two threads that both saw null from building two
         // DAOs.
         if(_userDao == null) {
            _userDao = new UserDaoImpl(this);
         }

         return _userDao;
      }
   }

   // Throws a checked throwable without declaring it
   private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and does nothing at run time, so the original throwable
      // propagates unchanged.
      throw (T) thrown;
   }
}
