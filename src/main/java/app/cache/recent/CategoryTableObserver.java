package app.cache.recent;

import androidx.annotation.NonNull;

import java.util.Set;

public class CategoryTableObserver extends b.y.d_2.c_2 {
    public final CategoryLiveData callback;

    public CategoryTableObserver(CategoryLiveData callback, String firstTable, String... rest) {
        super(firstTable, rest);
        this.callback = callback;
    }

    @Override
    public void a(@NonNull Set<String> tables) {
        callback.b();
    }
}
