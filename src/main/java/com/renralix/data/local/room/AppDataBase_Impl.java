package com.renralix.data.local.room;

import android.content.Context;
import android.database.Cursor;

import app.user.dao.UserDao;
import app.user.dao.UserDaoImpl;

import b3.g_2;
import b3.l_2;
import b3.q_2;

import e3.d_2;

import gh.t_2;
import gh.w_2;

import hh.h_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class AppDataBase_Impl extends AppDataBase {
   /**
    * Volatile is needed because getDeviceDao reads this outside the lock; without it another
    * thread could see a reference to a partly constructed object.
    */
   public volatile UserDaoImpl _userDao;

   @Override
   public final d_2 d(g_2 config) {
      q_2 _openCallback = new q_2(config, new q_2.a_2() {
         // Reads the table's live schema and compares it with the expected one
         @Override
         public final q_2.b_2 a(f3.c_2 _db) {
            try {
               // Arguments give the primary key position, name, type, default and not-null flag.
               // Only id is in the key, at position 1; id, email, phoneNumber, firstName and
               // lastName must be non-null.
               HashMap _columnsUserEntity = new HashMap(12);
               _columnsUserEntity.put("id", new d3.b_2.a_2(1, 1,  "id", "INTEGER", null, true));
               _columnsUserEntity.put("email", new d3.b_2.a_2(0, 1,  "email", "TEXT", null, true));
               _columnsUserEntity.put("phoneNumber", new d3.b_2.a_2(0, 1,  "phoneNumber", "TEXT", null, true));
               _columnsUserEntity.put("firstName", new d3.b_2.a_2(0, 1,  "firstName", "TEXT", null, true));
               _columnsUserEntity.put("lastName", new d3.b_2.a_2(0, 1,  "lastName", "TEXT", null, true));
               _columnsUserEntity.put("avatar", new d3.b_2.a_2(0, 1,  "avatar", "TEXT", null, false));
               _columnsUserEntity.put("flag", new d3.b_2.a_2(0, 1,  "flag", "TEXT", null, false));
               _columnsUserEntity.put("name", new d3.b_2.a_2(0, 1,  "name", "TEXT", null, false));
               _columnsUserEntity.put("phone", new d3.b_2.a_2(0, 1,  "phone", "TEXT", null, false));
               _columnsUserEntity.put("iso3", new d3.b_2.a_2(0, 1,  "iso3", "TEXT", null, false));
               _columnsUserEntity.put("iso", new d3.b_2.a_2(0, 1,  "iso", "TEXT", null, false));
               _columnsUserEntity.put("isoNumeric", new d3.b_2.a_2(0, 1,  "isoNumeric", "INTEGER", null, false));
               // The table is expected to have no foreign keys and no indices.
               d3.b_2 _existingUserEntity = new d3.b_2(_columnsUserEntity, new HashSet(0), new HashSet(0));

               Cursor _columnsCursor = _db.d("PRAGMA table_info(`UserEntity`)");
               Map _columns;
               try {
                  // A result without columns has nothing to look up, so the index lookups and row
                  // loop are skipped.
                  if (_columnsCursor.getColumnCount() <= 0) {
                     _columns = w_2.u;
                  } else {
                     int _nameIndex = _columnsCursor.getColumnIndex("name");
                     int _typeIndex = _columnsCursor.getColumnIndex("type");
                     int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
                     int _primaryKeyIndex = _columnsCursor.getColumnIndex("pk");
                     int _defaultValueIndex = _columnsCursor.getColumnIndex("dflt_value");
                     hh.b_2 _columnsBuilder = new hh.b_2<>();
                     while (_columnsCursor.moveToNext()) {
                        String _name = _columnsCursor.getString(_nameIndex);
                        String _type = _columnsCursor.getString(_typeIndex);
                        // Any non-zero value counts as NOT NULL.
                        boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
                        // SQLite gives the column's 1-based place in the primary key, or 0 when it
                        // is not part of it.
                        int _primaryKeyPosition = _columnsCursor.getInt(_primaryKeyIndex);
                        String _defaultValue = _columnsCursor.getString(_defaultValueIndex);
                        _columnsBuilder.put(_name, new d3.b_2.a_2(_primaryKeyPosition, 2, _name, _type, _defaultValue, _notNull));
                     }
                     _columnsBuilder.b();
                     _columnsBuilder.F = true;
                     _columns = _columnsBuilder;
                  }
               } catch (Throwable e) {
                  // Every exit passes the cursor to the same call: with the throwable on failure,
                  // after which it is rethrown, and with null on success.
                  e5.c_2.j(_columnsCursor, e);
                  throw e;
               }
               e5.c_2.j(_columnsCursor, null);

               Cursor _foreignKeysCursor = _db.d("PRAGMA foreign_key_list(`UserEntity`)");
               h_2 _foreignKeys;
               try {
                  int _idIndex = _foreignKeysCursor.getColumnIndex("id");
                  int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
                  int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
                  int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
                  int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
                  // These read the same id and seq columns as above. A key over several columns
                  // has one row per column, e.g. rows (id 0, seq 0) and (id 0, seq 1) for a
                  // two-column key.
                  int _refIdIndex = _foreignKeysCursor.getColumnIndex("id");
                  int _refSeqIndex = _foreignKeysCursor.getColumnIndex("seq");
                  int _fromIndex = _foreignKeysCursor.getColumnIndex("from");
                  int _toIndex = _foreignKeysCursor.getColumnIndex("to");
                  hh.a_2 _references = new hh.a_2<>();
                  while (_foreignKeysCursor.moveToNext()) {
                     int _refId = _foreignKeysCursor.getInt(_refIdIndex);
                     int _refSeq = _foreignKeysCursor.getInt(_refSeqIndex);
                     String _from = _foreignKeysCursor.getString(_fromIndex);
                     String _to = _foreignKeysCursor.getString(_toIndex);
                     _references.add(new d3.b_2.c_2(_refId, _refSeq, _from, _to));
                  }
                  e5.c_2.h(_references);
                  Iterable _sortedReferences = t_2.W0(_references);
                  // Rewinds to before the first row so the second pass sees every row; without
                  // this moveToNext would return false at once.
                  _foreignKeysCursor.moveToPosition(-1);
                  _foreignKeys = new h_2<>();
                  while (_foreignKeysCursor.moveToNext()) {
                     // One foreign key per id; only its first row is used
                     if (_foreignKeysCursor.getInt(_seqIndex) != 0) {
                        continue;
                     }
                     int _id = _foreignKeysCursor.getInt(_idIndex);
                     ArrayList _fromColumns = new ArrayList();
                     ArrayList _toColumns = new ArrayList();
                     ArrayList<d3.b_2.c_2> _matchingReferences = new ArrayList<>();
                     for (Object _reference : _sortedReferences) {
                        if (((d3.b_2.c_2) _reference).u == _id) {
                           _matchingReferences.add((d3.b_2.c_2) _reference);
                        }
                     }
                     // Both lists come from the same references, so the n-th from column pairs
                     // with the n-th to column.
                     for (d3.b_2.c_2 _reference : _matchingReferences) {
                        _fromColumns.add(_reference.w);
                        _toColumns.add(_reference.x);
                     }
                     String _table = _foreignKeysCursor.getString(_tableIndex);
                     String _onDelete = _foreignKeysCursor.getString(_onDeleteIndex);
                     String _onUpdate = _foreignKeysCursor.getString(_onUpdateIndex);
                     _foreignKeys.add(new d3.b_2.b_3(_table, _onDelete, _onUpdate, _fromColumns, _toColumns));
                  }
                  e5.c_2.i(_foreignKeys);
               } catch (Throwable e) {
                  e5.c_2.j(_foreignKeysCursor, e);
                  throw e;
               }
               e5.c_2.j(_foreignKeysCursor, null);

               Cursor _indicesCursor = _db.d("PRAGMA index_list(`UserEntity`)");
               h_2 _indices;
               try {
                  int _nameIndex = _indicesCursor.getColumnIndex("name");
                  int _originIndex = _indicesCursor.getColumnIndex("origin");
                  int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
                  // If the result lacks any needed column, the index set is left null rather than
                  // empty.
                  if (_nameIndex == -1 || _originIndex == -1 || _uniqueIndex == -1) {
                     _indices = null;
                  } else {
                     _indices = new h_2<>();
                     while (_indicesCursor.moveToNext()) {
                        // Only indices created with CREATE INDEX are compared
                        if (!"c".equals(_indicesCursor.getString(_originIndex))) {
                           continue;
                        }
                        String _indexName = _indicesCursor.getString(_nameIndex);
                        boolean _unique = _indicesCursor.getInt(_uniqueIndex) == 1;
                        // The index name is placed inside backquotes in the statement text.
                        Cursor _indexInfoCursor = _db.d("PRAGMA index_xinfo(`" + _indexName + "`)");
                        d3.b_2.d_2 _index;
                        try {
                           int _seqnoIndex = _indexInfoCursor.getColumnIndex("seqno");
                           int _cidIndex = _indexInfoCursor.getColumnIndex("cid");
                           int _columnNameIndex = _indexInfoCursor.getColumnIndex("name");
                           int _descIndex = _indexInfoCursor.getColumnIndex("desc");
                           if (_seqnoIndex == -1 || _cidIndex == -1 || _columnNameIndex == -1 || _descIndex == -1) {
                              _index = null;
                           } else {
                              // Keyed by seqno, so columns come out in index order whatever the
                              // row order. Names and orders share keys and stay aligned: rows (1,
                              // "b") then (0, "a") give [a, b].
                              TreeMap _columnsMap = new TreeMap();
                              TreeMap _ordersMap = new TreeMap();
                              while (_indexInfoCursor.moveToNext()) {
                                 // A negative cid marks a row that is not a named table column,
                                 // such as the rowid SQLite adds to every index, so it is left
                                 // out.
                                 if (_indexInfoCursor.getInt(_cidIndex) < 0) {
                                    continue;
                                 }
                                 int _seqno = _indexInfoCursor.getInt(_seqnoIndex);
                                 String _columnName = _indexInfoCursor.getString(_columnNameIndex);
                                 // A desc value above zero means the column is sorted descending.
                                 String _order = _indexInfoCursor.getInt(_descIndex) > 0 ? "DESC" : "ASC";
                                 _columnsMap.put(_seqno, _columnName);
                                 _ordersMap.put(_seqno, _order);
                              }
                              Collection _columnNames = _columnsMap.values();
                              List _columnList = t_2.a1(_columnNames);
                              Collection _orders = _ordersMap.values();
                              List _orderList = t_2.a1(_orders);
                              _index = new d3.b_2.d_2(_indexName, _unique, _columnList, _orderList);
                           }
                        } catch (Throwable e) {
                           e5.c_2.j(_indexInfoCursor, e);
                           throw e;
                        }
                        e5.c_2.j(_indexInfoCursor, null);
                        // An unreadable index leaves the index set unknown
                        if (_index == null) {
                           _indices = null;
                           break;
                        }
                        _indices.add(_index);
                     }
                     if (_indices != null) {
                        e5.c_2.i(_indices);
                     }
                  }
               } catch (Throwable e) {
                  e5.c_2.j(_indicesCursor, e);
                  throw e;
               }
               e5.c_2.j(_indicesCursor, null);

               d3.b_2 _infoUserEntity = new d3.b_2(_columns, _foreignKeys, _indices);
               // On a mismatch, the message shows both the expected and the found schema and the
               // result is marked as failed.
               return !(_existingUserEntity.equals(_infoUserEntity)) ? new q_2.b_2("UserEntity(com.renralix.data.local.room.entity.UserEntity).\n Expected:\n" + _existingUserEntity + "\n Found:\n" + _infoUserEntity, false) : new q_2.b_2(null, true);
            } catch (Throwable undeclared) {
               // Any throwable, checked or not, leaves this method unchanged.
               throw rethrow(undeclared);
            }
         }
      });
      Context _context = config.a;
      String _name = config.b;
      d_2.b_2 _configuration = new d_2.b_2(_context, _name, _openCallback);
      return config.c.b(_configuration);
   }

   @Override
   public final l_2 c() {
      HashMap _shadowTablesMap = new HashMap(0);
      HashMap _viewTables = new HashMap(0);
      // No shadow tables or views; UserEntity is the only table listed.
      return new l_2(this, _shadowTablesMap, _viewTables, new String[] {"UserEntity"});
   }

   @Override
   public final Map<Class<?>, List<Class<?>>> h() {
      HashMap _typeConvertersMap = new HashMap();
      // UserDao is mapped to an empty list of classes.
      _typeConvertersMap.put(UserDao.class, Collections.emptyList());
      return _typeConvertersMap;
   }

   @Override
   public final Set<Class<Object>> g() {
      HashSet _autoMigrationSpecsSet = new HashSet();
      return _autoMigrationSpecsSet;
   }

   @Override
   public final List e(LinkedHashMap autoMigrationSpecs) {
      // With a count of zero, the returned list is always empty, so no migrations are supplied.
      byte _migrations = 0;
      return Arrays.asList(new c3.a_2[_migrations]);
   }

   @Override
   public final UserDao getDeviceDao() {
      // Once the object exists, callers return here without taking the lock.
      if(_userDao != null) {
         return _userDao;
      }
      synchronized (this) {
         // Checked again under the lock, so two threads racing past the first check still create
         // only one instance.
         if(_userDao == null) {
            _userDao = new UserDaoImpl(this);
         }

         return _userDao;
      }
   }

   // Throws a checked throwable without declaring it
   private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
