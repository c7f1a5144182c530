// Stand-in for the XhsEmoticonsKeyboard library (sj.keyboard): only what the app calls, written from its callers.
package sj.keyboard.adpater;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.data.EmoticonPageSetEntity;

/** Pager adapter over the pages of every added set, one set after another. */
public class PageSetAdapter extends PagerAdapter {
    private final ArrayList<EmoticonPageSetEntity> mPageSetEntityList = new ArrayList<>();

    public void add(EmoticonPageSetEntity pageSetEntity) {
        if (pageSetEntity != null) {
            mPageSetEntityList.add(pageSetEntity);
        }
    }

    public ArrayList<EmoticonPageSetEntity> getPageSetEntityList() {
        return mPageSetEntityList;
    }

    /** The pager position of the first page of the given set. */
    public int getPageSetStartPosition(EmoticonPageSetEntity pageSetEntity) {
        int start = 0;
        for (EmoticonPageSetEntity set : mPageSetEntityList) {
            // Sets are matched by identity here, while the library matches them by uuid, so a new
            // set with the same uuid is found there but not here.
            if (set == pageSetEntity) {
                return start;
            }
            start += set.getPageCount();
        }
        return 0;
    }

    public EmoticonPageEntity getPageEntity(int position) {
        for (EmoticonPageSetEntity set : mPageSetEntityList) {
            if (position < set.getPageCount()) {
                return (EmoticonPageEntity) set.getPageEntityList().get(position);
            }
            position -= set.getPageCount();
        }
        return null;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (EmoticonPageSetEntity set : mPageSetEntityList) {
            count += set.getPageCount();
        }
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getPageEntity(position).instantiateItem(container, position);
        if (view != null && view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
