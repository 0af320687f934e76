package app.cache.recent;

import android.database.Cursor;

import com.pritera.freewrestlingsongs.Pojo.FirebaseCategory.Category;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CategoryDaoImpl implements CategoryDao {
    public final b.y.e_2 database;

    public final b.y.c_2 insertionAdapter;

    public final b.y.h deleteAdapter;

    public CategoryDaoImpl(b.y.e_2 database) {
        this.database = database;
        this.insertionAdapter = new b.y.c_2(database) {
            @Override
            public String c() {
                return "INSERT OR ABORT INTO `Category`(`catid`,`id`,`image`,`name`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void e(b.a0.a.f.e_2 stmt, Object object) {
                Category value = (Category) object;
                stmt.a.bindLong(1, value.catid);
                if (value.id == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindString(2, value.id);
                }
                if (value.image == null) {
                    stmt.a.bindNull(3);
                } else {
                    stmt.a.bindString(3, value.image);
                }
                if (value.name == null) {
                    stmt.a.bindNull(4);
                } else {
                    stmt.a.bindString(4, value.name);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteAdapter = new b.y.h(database) {
            @Override
            public String c() {
                return "DELETE FROM Category";
            }
        };
    }

    public Category getCategory(int id) {
        final b.y.g_2 statement = b.y.g_2.c("SELECT * FROM Category WHERE id =?", 1);
        int argIndex = 1;
        statement.d(argIndex, id);
        final Cursor cursor = this.database.h(statement);
        try {
            final int cursorIndexOfCatid = cursor.getColumnIndexOrThrow("catid");
            final int cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int cursorIndexOfImage = cursor.getColumnIndexOrThrow("image");
            final int cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
            final Category result;
            if (cursor.moveToFirst()) {
                result = new Category();
                result.catid = cursor.getInt(cursorIndexOfCatid);
                result.id = cursor.getString(cursorIndexOfId);
                result.image = cursor.getString(cursorIndexOfImage);
                result.name = cursor.getString(cursorIndexOfName);
            } else {
                result = null;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
