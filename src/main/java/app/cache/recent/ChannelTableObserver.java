package app.cache.recent;

import androidx.annotation.NonNull;

import java.util.Set;

public class ChannelTableObserver extends b.y.d_2.c_2 {

    public final CategoryQueryDaoImpl.ChannelLiveData callback;

    public ChannelTableObserver(CategoryQueryDaoImpl.ChannelLiveData callback, String firstTable, String... rest) {
        super(firstTable, rest);
        this.callback = callback;
    }

    @Override
    public void a(@NonNull Set<String> tables) {
        callback.b();
    }
}
