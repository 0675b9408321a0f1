/*
 * Supplies `AppDatabase` with its single-table setup. `e` builds the open callback and the helper
 * from `config`. `j` records that `RecordDao` has no type converters. `d` builds an `l0_2` with no
 * shadow or view tables, and `g` and `i` report no auto migrations. The callback keeps field `a`
 * and the list `f` up to date, and its `g` checks the table found in the database against one
 * expected layout. `getRecordDao` hands out one lazily made `RecordDaoImpl`.
 */
package com.evlavio.clean.app.stg.db

import androidx.room.l0_2
import androidx.room.o1_2
import androidx.room.o_2
import androidx.sqlite.db.framework.b_2
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.stg.db.dao.RecordDao
import com.evlavio.clean.app.stg.db.dao.RecordDaoImpl
import java.util.Arrays
import java.util.Collections

public class AppDatabase_Impl : AppDatabase() {

  /**
   * Kotlin's default `lazy` is synchronized, so concurrent first callers still share one
   * `RecordDaoImpl`.
   */
  private val dao: Lazy<RecordDaoImpl> = lazy {
    RecordDaoImpl(this@AppDatabase_Impl)
  }

  override fun e(config: o_2): p1.e_2 {
    val _openCallback: o1_2 = o1_2(config, object : o1_2.b_2(1) {
      // Passes one decoded string to `_db.D`.
      override fun b(`_db`: b_2) {
        `_db`.D(StringDecoder.decode("", ""))
        if (this@AppDatabase_Impl.f != null) {
          for (_i in this@AppDatabase_Impl.f.indices) {
            // only checks that each callback is set
            this@AppDatabase_Impl.f[_i]!!
          }
        }
      }

      override fun c(`_db`: b_2) {
        if (this@AppDatabase_Impl.f != null) {
          for (_i in this@AppDatabase_Impl.f.indices) {
            // only checks that each callback is set
            this@AppDatabase_Impl.f[_i]!!
          }
        }
      }

      // `a` is assigned before `m(_db)` and before each entry of `f` gets `_db`, so those calls
      // already see the field set.
      override fun d(`_db`: b_2) {
        this@AppDatabase_Impl.a = `_db`
        this@AppDatabase_Impl.m(`_db`)
        if (this@AppDatabase_Impl.f != null) {
          for (_i in this@AppDatabase_Impl.f.indices) {
            this@AppDatabase_Impl.f[_i].a(`_db`)
          }
        }
      }

      // Passes three decoded strings to `_db.D`, always in this order.
      override fun a(`_db`: b_2) {
        `_db`.D(StringDecoder.decode("", ""))
        `_db`.D(StringDecoder.decode("", ""))
        `_db`.D(StringDecoder.decode("", ""))
      }

      override fun e(`_db`: b_2) {
      }

      // Delegates entirely to `m1.c_2.a` with the same `_db`.
      override fun f(`_db`: b_2) {
        m1.c_2.a(`_db`)
      }

      // Describes the expected table with seven column entries, all keyed and typed by decoded
      // strings. Only the first entry passes 1 as its first argument. The boolean is true for the
      // first and last three entries and false for the middle three. There are no foreign keys or
      // indices. The expected layout is compared with what `m1.g_2.a` reads back for the decoded
      // table name. A mismatch returns false with a message joining both descriptions, and a match
      // returns true with no message.
      override fun g(`_db`: b_2): o1_2.c_2 {
        // 7 is only the initial capacity; the map still grows if more entries are added.
        val _columnsRecord: HashMap<String, m1.g_2.a_2> = HashMap<String, m1.g_2.a_2>(7)
        _columnsRecord.put(StringDecoder.decode("", ""), m1.g_2.a_2(1, StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), null, true, 1))
        _columnsRecord.put(StringDecoder.decode("", ""), m1.g_2.a_2(0, StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), null, false, 1))
        _columnsRecord.put(StringDecoder.decode("", ""), m1.g_2.a_2(0, StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), null, false, 1))
        _columnsRecord.put(StringDecoder.decode("", ""), m1.g_2.a_2(0, StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), null, false, 1))
        _columnsRecord.put(StringDecoder.decode("", ""), m1.g_2.a_2(0, StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), null, true, 1))
        _columnsRecord.put(StringDecoder.decode("", ""), m1.g_2.a_2(0, StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), null, true, 1))
        _columnsRecord.put(StringDecoder.decode("", ""), m1.g_2.a_2(0, StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), null, true, 1))
        val _foreignKeysRecord: HashSet<m1.g_2.b_2> = HashSet<m1.g_2.b_2>(0)
        val _indicesRecord: HashSet<m1.g_2.d_2> = HashSet<m1.g_2.d_2>(0)
        val _infoRecord: m1.g_2 = m1.g_2(StringDecoder.decode("", ""), _columnsRecord,
            _foreignKeysRecord, _indicesRecord)
        val _existingRecord: m1.g_2 = m1.g_2.a(`_db`, StringDecoder.decode("", ""))
        if (!_infoRecord.equals(_existingRecord)) {
          return o1_2.c_2(false, StringDecoder.decode("", "") + _infoRecord +
              StringDecoder.decode("", "") + _existingRecord)
        }
        return o1_2.c_2(true, null)
      }
    }, StringDecoder.decode("", ""),
        StringDecoder.decode("", ""))
    // The builder takes `config.a`, then `b` from `config` and the callback as `c`. All fields are
    // set before `a()` builds the configuration that `config.c.a` turns into the helper.
    val _sqliteConfigBuilder: p1.e_2.b_2.a_2 = p1.e_2.b_2.a_2(config.a)
    _sqliteConfigBuilder.b = config.b
    _sqliteConfigBuilder.c = _openCallback
    val _sqliteConfig: p1.e_2.b_2 = _sqliteConfigBuilder.a()
    val _helper: p1.e_2 = config.c.a(_sqliteConfig)
    return _helper
  }

  /**
   * Holds exactly one entry: `RecordDao` mapped to an empty list.
   */
  override fun j(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(RecordDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  override fun d(): l0_2 {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return l0_2(this, _shadowTablesMap, _viewTables, StringDecoder.decode("", ""))
  }

  override fun g(autoMigrationSpecs: LinkedHashMap<Class<out l1.a_2>, l1.a_2>):
      List<l1.b_2> {
    // `Arrays.asList()` with no arguments yields an empty fixed-size list, and
    // `autoMigrationSpecs` is never read.
    val _autoMigrations: List<l1.b_2> = Arrays.asList<l1.b_2>()
    return _autoMigrations
  }

  /**
   * Returns a new empty set on every call.
   */
  override fun i(): Set<Class<out l1.a_2>> {
    val _autoMigrationSpecsSet: HashSet<Class<out l1.a_2>> = HashSet<Class<out l1.a_2>>()
    return _autoMigrationSpecsSet
  }

  /**
   * The first call builds `RecordDaoImpl` with this database, and every later call returns that
   * same instance.
   */
  public override fun getRecordDao(): RecordDao = dao.value

  public companion object {
    public val VERSION: Int = 0
  }
}
