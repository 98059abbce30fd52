/*
 * Room database declaration that exposes the user DAO through getDeviceDao.
 */
package com.renralix.data.local.room

import androidx.room.RoomDatabase
import app.user.dao.UserDao

abstract class AppDataBase: RoomDatabase() {
    abstract fun getDeviceDao(): UserDao
}
