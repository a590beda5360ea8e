/*
 * Version 1 to 2 step that adds a NOT NULL locked_sort_order column; DEFAULT 0 fills existing
 * rows.
 */
package achievement.queries;

public
final
class Migration1To2 extends y3.b_2 {
    public Migration1To2() {
        super(1,2);
    }

    @Override
    public
    final
    void a(c4.i_2 db) {
        db.s("ALTER TABLE `achievement_table` ADD COLUMN `locked_sort_order` INTEGER NOT NULL DEFAULT 0");
    }
}
