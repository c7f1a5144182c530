/*
 * Lists rows vertically and lets one row at a time slide left to reveal content beyond the list's
 * width, by setting that row's left padding to the negative offsetX. dispatchTouchEvent watches
 * every gesture and, once a move passes 50 px, marks it as either a horizontal swipe or a vertical
 * scroll. onInterceptTouchEvent then takes the gesture away from the rows, and onTouchEvent turns
 * horizontal movement into offsetX. On release the row animates to fully open or closed.
 * swipedPosition (-1 for none), offsetX (clamped to -maxOffset..0) and the gesture flags are
 * shared by all these paths.
 */
package com.app.message.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeRecycler extends RecyclerView {

    private Context context;
    private float downX;
    private float downY;
    /**
     * How far a row may slide: the row's width minus the list's width, so 1320 - 1080 gives 240,
     * or 180 when the row view cannot be found.
     */
    private int maxOffset;
    public boolean swiping;
    public int offsetX = 0;

    private boolean swipingRight = false;
    private boolean swipingLeft = false;
    private boolean verticalScroll = false;
    /**
     * Adapter position of the open or moving row, -1 when none; cleared only when a row finishes
     * closing or closeImmediately runs.
     */
    private int swipedPosition = -1;

    private LinearLayoutManager layoutManager;


    public SwipeRecycler(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        this.context = context;
        swiping = false;
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // verticalScroll, set during a drag, stays true until scrolling settles, so no
                // swipe can start while the list is still moving.
                if(newState == SCROLL_STATE_IDLE) {
                    verticalScroll = false;
                }
            }
        });
    }

    private void resetSwipe() {
        swiping = false;
        downX = 0;
        downY = 0;
        swipingRight = false;
        swipingLeft = false;
    }

    private void clampOffset() {
        // Keeps offsetX within -maxOffset..0, then moves the swiped row's view to match.
        if(offsetX > 0) {
            offsetX = 0;
        }
        if(offsetX < -maxOffset) {
            offsetX = -maxOffset;
        }

        if(swipedPosition != -1) {
            setViewOffset(getItemView(swipedPosition), offsetX);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if(ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Deltas are measured from the ACTION_DOWN point, not from the previous move.
            int deltaX = (int) (ev.getX() - downX);
            int deltaY = (int) (ev.getY() - downY);
            // The first axis to pass 50 px wins the gesture; once swiping or verticalScroll is
            // set, neither test runs again until they are reset.
            if(!swiping && !verticalScroll && Math.abs(deltaX) > 50) {
                swiping = true;
                // A right drag while a row is open closes it. A left drag with nothing open starts
                // opening the row under the finger. A left drag on a different row while one is
                // open closes the old row first.
                if(deltaX > 0 && offsetX < 0) {
                    swipingRight = true;
                    swipingLeft = false;
                } else if(deltaX < 0 && offsetX == 0) {

                    int touchedPosition = findTouchedItem(ev);
                    if(touchedPosition != -1) {
                        swipedPosition = touchedPosition;
                        if(getItemView(swipedPosition) != null) {
                            maxOffset = getItemView(swipedPosition).getWidth() - getWidth();
                        } else {
                            maxOffset = 180;
                        }
                        swipingRight = false;
                        swipingLeft = true;
                    }
                } else if(deltaX < 0 && offsetX < 0) {
                    int touchedPosition = findTouchedItem(ev);
                    // animateClose reads the row at the old swipedPosition before it is
                    // reassigned, so it animates the row being closed.
                    if(touchedPosition != -1 && touchedPosition != swipedPosition) {
                        animateClose();
                        swipedPosition = touchedPosition;
                        if(getItemView(swipedPosition) != null) {
                            maxOffset = getItemView(swipedPosition).getWidth() - getWidth();
                        } else {
                            maxOffset = 180;
                        }
                        swipingRight = false;
                        swipingLeft = true;
                    }
                } else {
                    // Any other combination, such as a right drag with nothing open, counts as a
                    // swipe that moves nothing.
                    swipingRight = false;
                    swipingLeft = false;
                }
            } else if(!verticalScroll && !swiping && Math.abs(deltaY) > 50) {
                verticalScroll = true;
                // Starting a vertical scroll snaps any open row shut without animation.
                closeImmediately();
            }
            System.out.println(verticalScroll + " " + swiping + " " + swipingLeft + " " + swipingRight + " " + offsetX + " " + deltaX + " " + deltaY);
        } else {
            // Any action other than down and move, including up and cancel, ends the gesture. A
            // closing row snaps back open only if it is still past two thirds of maxOffset: with
            // 240, a release at -140 (above -160) closes, and one at -180 reopens.
            if(swipingRight) {
                if(offsetX > -2 * maxOffset / 3) {
                    animateOffset(offsetX, 0);
                } else {
                    animateOffset(offsetX, -maxOffset);
                }
            }

            if(swipingLeft) {
                // Opening needs one third of maxOffset: with 240, a release at -100 (below -80)
                // opens, and one at -50 closes.
                if(offsetX < -maxOffset / 3) {
                    animateOffset(offsetX, -maxOffset);
                } else {
                    animateOffset(offsetX, 0);
                }
            } else {
                // Without a left swipe the flags are cleared now; each animation clears them again
                // when it ends.
                resetSwipe();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getScreenWidth() {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Once a swipe or vertical scroll is decided, the rest of the gesture goes to this view's
        // onTouchEvent instead of the rows.
        if(swiping || verticalScroll) {
            return true;
        } else {
            return super.onInterceptTouchEvent(e);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if(e.getAction() == MotionEvent.ACTION_MOVE) {
            int deltaX = (int) (e.getX() - downX);
            int deltaY = (int) (e.getY() - downY);

            // Small moves inside the 50 px dead zone change nothing.
            if(Math.abs(deltaY) < 50 && Math.abs(deltaX) < 50) {
                return false;
            }

            if(verticalScroll) {
                return super.onTouchEvent(e);
            }

            // A left swipe starts from closed, so the offset is the raw drag. A right swipe starts
            // from fully open: with maxOffset 240 and a 100 px drag, offsetX becomes -140.
            if(swiping && swipingLeft) {
                offsetX = deltaX;
                clampOffset();
            }

            if(swiping && swipingRight) {
                offsetX = -maxOffset + deltaX;
                clampOffset();
            }
            return false;
        } else {
            // The release of a swipe skips RecyclerView's own touch handling.
            if(swiping) {
                return false;
            }
            return super.onTouchEvent(e);
        }
    }

    public void animateClose() {
        // Animates the row from fully open to closed over the default duration; it changes only
        // the view's padding, not offsetX or swipedPosition.
        View view = getItemView(swipedPosition);
        if(view != null) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(-maxOffset, 0);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setViewOffset(view, (int) animation.getAnimatedValue());
                }
            });
            valueAnimator.start();
        }
    }

    private View getItemView(int position) {
        // Null for any position without a laid-out view holder, such as a row scrolled off screen.
        return findViewHolderForAdapterPosition(position) != null ? findViewHolderForAdapterPosition(position).itemView : null;
    }

    private void animateOffset(int start, int to) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, to);
        // The duration in ms is a third of the pixel distance, so 240 px takes 80 ms.
        valueAnimator.setDuration(Math.abs(to - start) / 3);
        // The row view is fixed when the animation starts, even if swipedPosition changes while it
        // runs.
        View view = getItemView(swipedPosition);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if(swipedPosition != -1) {
                    setViewOffset(view, (Integer) animation.getAnimatedValue());
                    // offsetX follows each frame, so a new drag continues from where the row sits.
                    offsetX = (int) animation.getAnimatedValue();
                }
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Ending closed also forgets the row; ending open keeps swipedPosition so that a
                // later right drag can close it.
                if(to == 0) {
                    resetSwipe();
                    swipedPosition = -1;
                } else {
                    resetSwipe();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        valueAnimator.start();
    }

    private int findTouchedItem(MotionEvent ev) {
        // Checks only visible rows, comparing the event's raw screen point with each row's
        // on-screen bounds; a point on an edge matches no row and gives -1.
        int startPosition = layoutManager.findFirstVisibleItemPosition();
        int endPosition = layoutManager.findLastVisibleItemPosition();
        for(int i = startPosition; i <= endPosition; i++) {
            View view = getItemView(i);
            if(view != null) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                if(ev.getRawY() > location[1] && ev.getRawY() < location[1] + view.getHeight() && ev.getRawX() > location[0] && ev.getRawX() < location[0] + view.getWidth()) {
                    return i;
                }
            }
        }
        return -1;
    }


    public void closeImmediately() {
        // Unlike animateClose, this resets padding at once and also clears offsetX and
        // swipedPosition.
        View view = getItemView(swipedPosition);
        swipedPosition = -1;
        offsetX = 0;
        if(view != null) {
            view.setPadding(0, view.getPaddingTop(),  view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    private void setViewOffset(View view, int offset) {
        if(view == null) {
            return;
        }
        view.setPadding(offset, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }


}
