/*
 * Feeds the section-picker RecyclerView from the activity's view model. It rebuilds a local list
 * when the current album changes or when entries are inserted into or removed from the followed or
 * all-college lists. The local list holds the current album followed by every followed album not
 * equal to it. Rows are an optional "common" title plus that list, then an "all" title plus every
 * entry of allColleges. Item count, view type and album lookup all assume this same row layout.
 * Each album row gets its own small view model, and a click on it passes the album to the
 * registered listener.
 */
package com.app.bbs.send;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.databinding.ItemChooseSectionBinding;
import com.app.bbs.databinding.TitleviewChooseSectionAllBinding;
import com.app.bbs.databinding.TitleviewChooseSectionCommonBinding;
import com.app.core.IViewModel;
import com.app.core.greendao.dao.ConcernedAlbumsEntity;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class SectionAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Left at its default 0, so the two initializers below give ALL the value 1 and ALBUM the
     * value 2. This only works because the declarations run in this order.
     */
    private static int VIEW_TYPE_COMMON;
    private static int VIEW_TYPE_ALL = VIEW_TYPE_COMMON + 1;
    private static int VIEW_TYPE_ALBUM = VIEW_TYPE_ALL + 1;
    private LayoutInflater inflater;
    private SectionChooseActivity.ViewModel viewModel;
    private OnSectionClickListener clickListener;
    private ArrayList<ConcernedAlbumsEntity> items = new ArrayList<>();

    public void setOnSectionClickListener(OnSectionClickListener listener) {
        this.clickListener = listener;
    }

    public SectionAdapter(Context context, SectionChooseActivity.ViewModel vm) {
        inflater = LayoutInflater.from(context);
        viewModel = vm;
        // Any change of the current album rebuilds the local list, because that album is always
        // placed first and removed from the followed entries.
        vm.currAlbum.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                refreshItems();
            }
        });
        // One callback serves both lists. It only reacts to insertions and removals, so a range
        // change, a move or onChanged does not redraw the list.
        ObservableList.OnListChangedCallback listChangedCallback = new ObservableList.OnListChangedCallback() {
            @Override
            public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            }

            @Override
            public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
                refreshItems();
            }

            @Override
            public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
            }

            @Override
            public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
                refreshItems();
            }

            @Override
            public void onChanged(ObservableList sender) {
            }
        };
        vm.focusAlbums.addOnListChangedCallback(listChangedCallback);
        // allColleges is read directly rather than copied into items. refreshItems still ends in
        // notifyDataSetChanged, so college insertions redraw the list too.
        vm.allColleges.addOnListChangedCallback(listChangedCallback);
    }

    /**
     * Example: current album A and followed albums [B, A, C] give items [A, B, C]. With no current
     * album, items is a plain copy of the followed list. If both are empty, items stays empty and
     * the common title disappears.
     */
    private void refreshItems() {
        items.clear();
        if (!isCurrAlbumNull()) items.add(viewModel.currAlbum.get());
        if (!isFocusAlbumsEmpty()) {
            if (isCurrAlbumNull()) {
                items.addAll(viewModel.focusAlbums);
            } else {
                Iterator<ConcernedAlbumsEntity> it = viewModel.focusAlbums.iterator();
                while (it.hasNext()) {
                    ConcernedAlbumsEntity entity = it.next();
                    // The current album is compared with equals, so a followed album equal to it
                    // is skipped and does not show twice.
                    if (!viewModel.currAlbum.get().equals(entity)) {
                        items.add(entity);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    private boolean isAllCollegesEmpty() {
        return CollectionUtils.isEmpty(viewModel.allColleges);
    }

    private boolean isItemsEmpty() {
        return CollectionUtils.isEmpty(items);
    }

    private boolean isCurrAlbumNull() {
        return viewModel.currAlbum.get() == null;
    }

    private boolean isFocusAlbumsEmpty() {
        return CollectionUtils.isEmpty(viewModel.focusAlbums);
    }

    @Override
    public int _getItemCount() {
        boolean itemsEmpty = isItemsEmpty();
        boolean collegesEmpty = isAllCollegesEmpty();
        int count = 0;
        if (!itemsEmpty) {
            count = items.size() + count;
            count++;
        }
        if (!collegesEmpty) {
            count = viewModel.allColleges.size() + count;
            count++;
        }
        return count;
    }

    @Override
    public int _getItemViewType(int position) {
        int type;
        if (isItemsEmpty()) {
            if (position == 0) {
                type = VIEW_TYPE_ALL;
            } else {
                type = VIEW_TYPE_ALBUM;
            }
        } else {
            if (position == 0) {
                type = VIEW_TYPE_COMMON;
            } else if (position == 1 + getFocusCount()) {
                type = VIEW_TYPE_ALL;
            } else {
                type = VIEW_TYPE_ALBUM;
            }
        }
        return type;
    }

    @Override
    public void _onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Title rows have nothing to bind, so only album holders go on to the position lookup.
        if (!(holder instanceof AlbumHolder)) return;
        ConcernedAlbumsEntity entity = getAlbumAt(position);
        ((AlbumHolder)holder).bindAlbum(entity);
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_COMMON) {
            return new CommonTitleHolder(TitleviewChooseSectionCommonBinding.inflate(inflater, parent, false));
        } else if (viewType == VIEW_TYPE_ALL) {
            return new AllTitleHolder(TitleviewChooseSectionAllBinding.inflate(inflater, parent, false));
        } else if (viewType == VIEW_TYPE_ALBUM) {
            return new AlbumHolder(ItemChooseSectionBinding.inflate(inflater, parent, false));
        } else {
            return null;
        }
    }

    // 位置中需扣除标题行
    private ConcernedAlbumsEntity getAlbumAt(int position) {
        // Example with 3 items: position 2 maps to items[1], and position 5 maps to allColleges[5
        // - 3 - 2] = allColleges[0]. With no items, position 1 maps to allColleges[0]. Title
        // positions are never passed here because of the guard in _onBindViewHolder.
        if (!isItemsEmpty()) {
            if (position < getFocusCount() + 1) {
                return items.get(position - 1);
            }
            return viewModel.allColleges.get(position - getFocusCount() - 2);
        }
        return viewModel.allColleges.get(position - 1);
    }

    private int getFocusCount() {
        // Returns 0 when items is empty, which keeps the offsets in _getItemViewType and
        // getAlbumAt consistent with _getItemCount.
        return isItemsEmpty() ? 0 : items.size();
    }

    public class CommonTitleHolder extends RecyclerView.ViewHolder {
        public CommonTitleHolder(TitleviewChooseSectionCommonBinding binding) {
            super(binding.getRoot());
        }
    }

    public class AllTitleHolder extends RecyclerView.ViewHolder {
        public AllTitleHolder(TitleviewChooseSectionAllBinding binding) {
            super(binding.getRoot());
        }
    }

    public class AlbumHolder extends RecyclerView.ViewHolder {
        private ItemChooseSectionBinding binding;

        /**
         * Declared as an inner class so that chooseSection can reach the adapter's current
         * clickListener at click time.
         */
        public class ViewModel implements IViewModel {
            public ObservableField<String> albumName = new ObservableField<>();
            public ObservableInt albumParentId = new ObservableInt();
            public ObservableInt albumChildId = new ObservableInt();
            private ConcernedAlbumsEntity album;

            public ViewModel(ConcernedAlbumsEntity album) {
                setData(album);
            }

            /**
             * Does nothing when no listener has been set.
             */
            public void chooseSection(View view) {
                if (clickListener != null) {
                    clickListener.onSectionSelected(album);
                }
            }

            public void setData(ConcernedAlbumsEntity album) {
                // A null album leaves every field at its default and leaves album null, so a later
                // click would report null.
                if (album == null) return;
                this.album = album;
                albumParentId.set(album.getAlbumParentId());
                albumChildId.set(album.getAlbumChildId());
                albumName.set(ConcernedAlbumsEntity.getShowname(album));
            }
        }

        public AlbumHolder(ItemChooseSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindAlbum(ConcernedAlbumsEntity album) {
            // A new view model is created for every bind, so a recycled row never keeps the
            // previous album. executePendingBindings applies the values before the row is drawn.
            ViewModel vm = new ViewModel(album);
            binding.setVmodel(vm);
            binding.executePendingBindings();
        }
    }

    /**
     * Implemented by SectionChooseActivity, which returns the chosen album as its result.
     */
    public interface OnSectionClickListener {
        void onSectionSelected(ConcernedAlbumsEntity album);
    }
}
