/*
 * Room database for cached order rows, handed out as one lazily built instance per process.
 */
package com.evtetec.cache.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.evtetec.cache.dao.OrderListDao
import com.evtetec.cache.models.OrderCacheEntity

@Database(entities = [OrderCacheEntity::class], version = 1)
abstract class OrderListDatabase : RoomDatabase() {
    companion object {
        /**
         * Volatile so a thread reading INSTANCE outside the lock sees the assigned database.
         */
        @Volatile
        private var INSTANCE: OrderListDatabase? = null

        fun getInstance(context: Context): OrderListDatabase {
            return INSTANCE ?: synchronized(this) {
                // Checked again inside the lock so two threads that both saw null build only one
                // database.
                INSTANCE ?: buildDatabase(context)
                    .also { INSTANCE = it }
            }
        }

        /**
         * Passes the application context, so the long-lived instance keeps no shorter-lived
         * context.
         */
        private fun buildDatabase(context: Context): OrderListDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                OrderListDatabase::class.java,
                "evtetec_android_order_list.db"
            ).build()
        }
    }

    abstract fun cachedOrderListDao(): OrderListDao

}
