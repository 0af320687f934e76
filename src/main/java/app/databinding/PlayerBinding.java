/*
 * Abstract data binding for the player screen. Its constructor takes the screen's image buttons,
 * toolbar, progress bar, seek bar, text views and layouts, but exposes just two fields. One is the
 * RelativeLayout that holds the ad include, as container. The other is the included ad layout's
 * binding, as adView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerBinding extends ViewDataBinding {
  public final AdViewBinding adView;

  public final RelativeLayout container;

  public PlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNext, ImageView imgVideo, ImageView imgfav, ImageView imghigh, ImageView imglow,
      ImageView imgpause, ImageView imgplay, ImageView imgprevious, ImageView imgrepeat,
      ImageView imgsuffle, Toolbar myToolbar, ProgressBar prgbar,
      ConstraintLayout relativeLayout, RelativeLayout adContainerLayout, AdViewBinding adView,
      RelativeLayout rldummy, RelativeLayout rlplayer, RelativeLayout rlplayerdetail,
      RelativeLayout rlplaypause, RelativeLayout rltitle, SeekBar seekbar, TextView txtCategory,
      TextView txtName, TextView txtduration, TextView txtpercentage, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = adContainerLayout;
    // adView is an AdViewBinding rather than a View, so the ad layout's views are reached through
    // that nested binding.
    this.adView = adView;
  }
}
