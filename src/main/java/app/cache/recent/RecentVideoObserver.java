package app.cache.recent;

import java.util.Set;

public class RecentVideoObserver extends b.y.d_2.c_2 {
    public final RecentVideoLiveData owner;

    public RecentVideoObserver(RecentVideoLiveData weakContent, String firstTable, String... rest) {
        super(firstTable, rest);
        this.owner = weakContent;
    }

    @Override
    public void a(Set<String> tables) {

        owner.b();


    }

}
