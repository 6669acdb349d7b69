package app.intro;

import com.tasomaniac.openwith.intro.IntroActivity;

import java.util.ArrayList;

public final class IntroPagerAdapter extends androidx.viewpager2.adapter.c_2 {
    public ArrayList items;

    public IntroPagerAdapter(IntroActivity activity) {
        super(activity);
    }

    /**
     * The items list must be assigned before the pager asks for a count.
     */
    public final int a() {
        return items.size();
    }
}
