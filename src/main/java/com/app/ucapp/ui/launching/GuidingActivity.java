/*
 * Shows a swipeable guide built from the guidingImages drawables, with a circle indicator that
 * follows the pager. ButterKnife binds the pager and indicator in onCreate before setupViewPager
 * runs, because both fields are null until then. The guide ends in two ways: swiping past the last
 * page calls onSwipeOut, and tapping the last image does the same. Both start HomeActivity when
 * the user is logged in or the sign-in screen otherwise, then finish this activity.
 */
package com.app.ucapp.ui.launching;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.ButterKnife;

import com.app.core.ui.customView.viewpagerindicator.CirclePageIndicator;
import com.app.core.utils.AccountUtils;
import com.app.ucapp.ui.customview.EndSwipeOutViewPager;
import com.app.ucapp.ui.main.HomeActivity;
import com.norrovel.app.R;

public class GuidingActivity extends AppCompatActivity implements EndSwipeOutViewPager.OnSwipeOutListener {
  private static final String TAG = GuidingActivity.class.getSimpleName();

  /**
   * One entry per guide page; the adapter's page count and the tap-to-advance check both follow
   * this array's length, so adding a drawable adds a page.
   */
  private static final int[] guidingImages = new int[]{R.drawable.flash_first_page};

  EndSwipeOutViewPager guidingViewPager;
  CirclePageIndicator  guidingIndicator;

  private void setupViewPager() {
    GuidingPageAdapter guidingPageAdapter = new GuidingPageAdapter();
    guidingViewPager.setAdapter(guidingPageAdapter);
    guidingViewPager.setOnSwipeOutListener(this);
    guidingIndicator.setViewPager(guidingViewPager);
  }

  @Override
  public void onSwipeOut() {
    // runOnUiThread makes starting the next screen and finishing run on the main thread, whichever
    // thread calls onSwipeOut.
    runOnUiThread(() -> {
      Intent intent;
      if (AccountUtils.isLoggedIn(GuidingActivity.this)) {
        intent = new Intent(GuidingActivity.this, HomeActivity.class);
      } else {
        intent = new Intent(GuidingActivity.this, SunlandSignInActivity.class);
      }

      startActivity(intent);

      finish();
    });
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guiding);
    // Binding must come before setupViewPager, which dereferences the bound pager and indicator.
    ButterKnife.bind(this);

    setupViewPager();
  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override protected void onResume() {
    super.onResume();
  }

  class GuidingPageAdapter extends PagerAdapter {
    @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      // The page object is the view added in instantiateItem, so removing it from the container
      // undoes that add.
      container.removeView((View) object);
    }

    @Override public int getCount() {
      return guidingImages.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
      // Inflated without a parent and added to the container by hand below; the view itself is the
      // page key returned to the pager, and isViewFromObject compares by identity.
      final View itemView = LayoutInflater.from(GuidingActivity.this).inflate(R.layout.viewpager_item_guiding, null);
      ViewHolder viewHolder = new ViewHolder(itemView);

      viewHolder.guidingImage.setImageResource(guidingImages[position]);
      viewHolder.guidingImage.setOnClickListener(v -> {
        // With the single current image, length - 1 is 0, so a tap on page 0 goes straight to the
        // exit branch.
        if (position < guidingImages.length - 1) {
          guidingViewPager.setCurrentItem(position + 1);
        } else {
          Intent intent;
          if (AccountUtils.isLoggedIn(GuidingActivity.this)) {
            intent = new Intent(GuidingActivity.this, HomeActivity.class);
          } else {
            intent = new Intent(GuidingActivity.this, SunlandSignInActivity.class);
          }

          startActivity(intent);

          finish();
        }
      });

      container.addView(itemView);
      return itemView;
    }

    @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
      return view == o;
    }

    class ViewHolder {
      ImageView guidingImage;
      ViewHolder(View view) {
        ButterKnife.bind(this, view);
      }
    }
  }
}
