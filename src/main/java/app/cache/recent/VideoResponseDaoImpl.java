package app.cache.recent;

import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoResponseDaoImpl implements VideoResponseDao {
    public final b.y.e_2 database;

    public final b.y.h deleteStatement;

    public VideoResponseDaoImpl(b.y.e_2 database) {
        this.database = database;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteStatement = new b.y.h(database) {
            @Override
            public String c() {
                return "DELETE FROM VideoResponse";
            }
        };
    }

}
