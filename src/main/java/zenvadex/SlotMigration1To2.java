/*
 * a() hands s() an ALTER TABLE adding a nullable remote_timestamp TEXT column to slot_table; super
 * receives 1 and 2.
 */
package zenvadex;

public final class SlotMigration1To2 extends y3.b_2 {
  public SlotMigration1To2() {
    super(1, 2);
  }

  @Override
  public final void a(final c4.i_2 database) {
    database.s("ALTER TABLE `slot_table` ADD COLUMN `remote_timestamp` TEXT DEFAULT NULL");
  }
}
