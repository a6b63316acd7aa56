/*
 * Looks up every view that CatActivity uses in a layout root, stores each one in a field of the
 * activity, and routes clicks on the sort and filter checkboxes to that activity's onClick. The
 * constructor does all the lookups and attaches the listeners in one pass, and unbind reverses
 * them, so it must run after the constructor and at most once. The checkboxes come in pairs, a
 * plain one and a "_float" twin, and both members of each pair are wired the same way. The fields
 * declared here hold the clickable views so that unbind can detach their listeners without looking
 * them up again.
 */
package com.rendatra.novel.ui.book;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendatra.novel.R;

public class CatActivity_ViewBinding<T extends CatActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it back to null and uses that null to detect
   * a second call.
   */
  protected T target;

  /**
   * Each of these 22 private View fields keeps one checkbox that received a click listener, only
   * so that unbind can clear that listener; the activity's own fields are not used for this
   * because they are nulled first.
   */
  private View viewAllCount;

  /**
   * Holds the "_float" twin of the view above; every clickable pair has one field for each member.
   */
  private View viewAllCountFloat;

  private View viewCount50;

  private View viewCount50Float;

  private View viewCount100;

  private View viewCount100Float;

  private View viewCountMore100;

  private View viewCountMore100Float;

  private View viewCount200;

  private View viewCount200Float;

  private View viewCount200More;

  private View viewCount200MoreFloat;

  private View viewHotSort;

  private View viewHotSortFloat;

  private View viewAllCat;

  private View viewAllCatFloat;

  private View viewCollectSort;

  private View viewCollectSortFloat;

  private View viewNewest;

  private View viewNewestFloat;

  private View viewEnd;

  private View viewEndFloat;

  /**
   * The source must be the root that contains every id used below; each required lookup throws if
   * its id is absent. Assignments run in order, so if one lookup fails, the activity fields set
   * before it stay assigned and no Unbinder is returned.
   */
  public CatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The typed lookup also checks that the view is an AppBarLayout, and fails with the quoted
    // description if it is not.
    target.appbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appbar'", AppBarLayout.class);
    // filterIcon, catLayout and catLayout_float are fetched untyped, so any View subclass is
    // accepted for them.
    target.filterIcon = butterknife.internal.Utils.findRequiredView(source, R.id.filterIcon, "field 'filterIcon'");
    target.catLayout = butterknife.internal.Utils.findRequiredView(source, R.id.catLayout, "field 'catLayout'");
    target.catLayout_float = butterknife.internal.Utils.findRequiredView(source, R.id.catLayout_float, "field 'catLayout_float'");
    // Both lists are checked to be RecyclerView instances; the plain and floating lists are
    // separate views.
    target.catLst = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.catLst, "field 'catLst'", RecyclerView.class);
    target.catLst_float = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.catLst_float, "field 'catLst_float'", RecyclerView.class);
    // One local is reused for every clickable view, because each view is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // The description names both the field and onClick, so a missing id reports that both bindings
    // are affected.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.allCount, "field 'allCount' and method 'onClick'");
    // castView checks the already-found view against CheckBox; a different widget type under this
    // id makes binding fail here, not later in the activity.
    target.allCount = butterknife.internal.Utils.castView(view, R.id.allCount, "field 'allCount'", CheckBox.class);
    // Saved so unbind can remove the listener after the activity field is nulled.
    viewAllCount = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances. After a
    // click it ignores further clicks on any of these checkboxes until a re-enable posted to the
    // view runs, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, so one onClick handles all 22 checkboxes
        // and must tell them apart by the view or its id.
        target.onClick(v);
      }
    });
    // The floating twin gets its own listener instance but the same handler, so a tap on either
    // copy reaches onClick in the same way.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.allCount_float, "field 'allCount_float' and method 'onClick'");
    target.allCount_float = butterknife.internal.Utils.castView(view, R.id.allCount_float, "field 'allCount_float'", CheckBox.class);
    viewAllCountFloat = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The Count50, Count100, Countmore100, Count200 and Count200more pairs follow the same four
    // steps: find, cast to CheckBox, remember, attach the listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.Count50, "field 'Count50' and method 'onClick'");
    target.Count50 = butterknife.internal.Utils.castView(view, R.id.Count50, "field 'Count50'", CheckBox.class);
    viewCount50 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.Count50_float, "field 'Count50_float' and method 'onClick'");
    target.Count50_float = butterknife.internal.Utils.castView(view, R.id.Count50_float, "field 'Count50_float'", CheckBox.class);
    viewCount50Float = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.Count100, "field 'Count100' and method 'onClick'");
    target.Count100 = butterknife.internal.Utils.castView(view, R.id.Count100, "field 'Count100'", CheckBox.class);
    viewCount100 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.Count100_float, "field 'Count100_float' and method 'onClick'");
    target.Count100_float = butterknife.internal.Utils.castView(view, R.id.Count100_float, "field 'Count100_float'", CheckBox.class);
    viewCount100Float = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id uses a lowercase "more" while the stored field is viewCountMore100; the
    // binding goes by the id, so renaming either side needs both updated.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.Countmore100, "field 'Countmore100' and method 'onClick'");
    target.Countmore100 = butterknife.internal.Utils.castView(view, R.id.Countmore100, "field 'Countmore100'", CheckBox.class);
    viewCountMore100 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.Countmore100_float, "field 'Countmore100_float' and method 'onClick'");
    target.Countmore100_float = butterknife.internal.Utils.castView(view, R.id.Countmore100_float, "field 'Countmore100_float'", CheckBox.class);
    viewCountMore100Float = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.Count200, "field 'Count200' and method 'onClick'");
    target.Count200 = butterknife.internal.Utils.castView(view, R.id.Count200, "field 'Count200'", CheckBox.class);
    viewCount200 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.Count200_float, "field 'Count200_float' and method 'onClick'");
    target.Count200_float = butterknife.internal.Utils.castView(view, R.id.Count200_float, "field 'Count200_float'", CheckBox.class);
    viewCount200Float = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Count200more and its twin are the last of the count checkboxes before the sort checkboxes.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.Count200more, "field 'Count200more' and method 'onClick'");
    target.Count200more = butterknife.internal.Utils.castView(view, R.id.Count200more, "field 'Count200more'", CheckBox.class);
    viewCount200More = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.Count200more_float, "field 'Count200more_float' and method 'onClick'");
    target.Count200more_float = butterknife.internal.Utils.castView(view, R.id.Count200more_float, "field 'Count200more_float'", CheckBox.class);
    viewCount200MoreFloat = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // hotSort, allCat and collectSort each have a floating twin, bound the same way as the count
    // checkboxes.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.hotSort, "field 'hotSort' and method 'onClick'");
    target.hotSort = butterknife.internal.Utils.castView(view, R.id.hotSort, "field 'hotSort'", CheckBox.class);
    viewHotSort = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.hotSort_float, "field 'hotSort_float' and method 'onClick'");
    target.hotSort_float = butterknife.internal.Utils.castView(view, R.id.hotSort_float, "field 'hotSort_float'", CheckBox.class);
    viewHotSortFloat = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.allCat, "field 'allCat' and method 'onClick'");
    target.allCat = butterknife.internal.Utils.castView(view, R.id.allCat, "field 'allCat'", CheckBox.class);
    viewAllCat = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.allCat_float, "field 'allCat_float' and method 'onClick'");
    target.allCat_float = butterknife.internal.Utils.castView(view, R.id.allCat_float, "field 'allCat_float'", CheckBox.class);
    viewAllCatFloat = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.collectSort, "field 'collectSort' and method 'onClick'");
    target.collectSort = butterknife.internal.Utils.castView(view, R.id.collectSort, "field 'collectSort'", CheckBox.class);
    viewCollectSort = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.collectSort_float, "field 'collectSort_float' and method 'onClick'");
    target.collectSort_float = butterknife.internal.Utils.castView(view, R.id.collectSort_float, "field 'collectSort_float'", CheckBox.class);
    viewCollectSortFloat = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cb_ ids are bound to activity fields with the same cb_ names and stored in viewNewest
    // and viewEnd.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.cb_Newest, "field 'cb_Newest' and method 'onClick'");
    target.cb_Newest = butterknife.internal.Utils.castView(view, R.id.cb_Newest, "field 'cb_Newest'", CheckBox.class);
    viewNewest = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.cb_Newest_float, "field 'cb_Newest_float' and method 'onClick'");
    target.cb_Newest_float = butterknife.internal.Utils.castView(view, R.id.cb_Newest_float, "field 'cb_Newest_float'", CheckBox.class);
    viewNewestFloat = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // cb_End and cb_End_float are the last clickable pair; unbind clears listeners only for views
    // stored in these private fields.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.cb_End, "field 'cb_End' and method 'onClick'");
    target.cb_End = butterknife.internal.Utils.castView(view, R.id.cb_End, "field 'cb_End'", CheckBox.class);
    viewEnd = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.cb_End_float, "field 'cb_End_float' and method 'onClick'");
    target.cb_End_float = butterknife.internal.Utils.castView(view, R.id.cb_End_float, "field 'cb_End_float'", CheckBox.class);
    viewEndFloat = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views get no listener and no private field, so unbind only nulls the activity
    // fields for them.
    target.ll_filter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    target.tv_filter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    target.ll_scroll_filter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_scroll_filter, "field 'll_scroll_filter'", LinearLayout.class);
    // The id and field are spelled fiterContainer_float in both places, so the lookup matches as
    // written.
    target.fiterContainer_float = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fiterContainer_float, "field 'fiterContainer_float'", LinearLayout.class);
    // emptyView is fetched untyped and, like catLayout, is stored as a plain View.
    target.emptyView = butterknife.internal.Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  /**
   * Unbinder entry point; it drops the activity's references to every view, then detaches each
   * click listener, and leaves this object unusable for a second call.
   */
  @Override
  public void unbind() {
    // The field is read into a local because this.target is cleared only at the very end.
    T target = this.target;
    // A null target means unbind already ran; calling it twice throws instead of failing on the
    // listener fields nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 33 activity fields assigned in the constructor are nulled, including the 22 checkboxes,
    // so the activity no longer points at any of these views.
    target.appbar = null;
    target.filterIcon = null;
    target.catLayout = null;
    target.catLayout_float = null;
    target.catLst = null;
    target.catLst_float = null;
    target.allCount = null;
    target.allCount_float = null;
    target.Count50 = null;
    target.Count50_float = null;
    target.Count100 = null;
    target.Count100_float = null;
    target.Countmore100 = null;
    target.Countmore100_float = null;
    target.Count200 = null;
    target.Count200_float = null;
    target.Count200more = null;
    target.Count200more_float = null;
    target.hotSort = null;
    target.hotSort_float = null;
    target.allCat = null;
    target.allCat_float = null;
    target.collectSort = null;
    target.collectSort_float = null;
    target.cb_Newest = null;
    target.cb_Newest_float = null;
    target.cb_End = null;
    target.cb_End_float = null;
    target.ll_filter = null;
    target.tv_filter = null;
    target.ll_scroll_filter = null;
    target.fiterContainer_float = null;
    target.emptyView = null;

    // For each stored view, the listener is cleared before the field is set to null; in the
    // reverse order the setOnClickListener call would throw a NullPointerException.
    viewAllCount.setOnClickListener(null);
    viewAllCount = null;
    viewAllCountFloat.setOnClickListener(null);
    viewAllCountFloat = null;
    viewCount50.setOnClickListener(null);
    viewCount50 = null;
    viewCount50Float.setOnClickListener(null);
    viewCount50Float = null;
    viewCount100.setOnClickListener(null);
    viewCount100 = null;
    viewCount100Float.setOnClickListener(null);
    viewCount100Float = null;
    viewCountMore100.setOnClickListener(null);
    viewCountMore100 = null;
    viewCountMore100Float.setOnClickListener(null);
    viewCountMore100Float = null;
    viewCount200.setOnClickListener(null);
    viewCount200 = null;
    viewCount200Float.setOnClickListener(null);
    viewCount200Float = null;
    // The Count200more pair is cleared like the others, with its field spelled viewCount200More.
    viewCount200More.setOnClickListener(null);
    viewCount200More = null;
    viewCount200MoreFloat.setOnClickListener(null);
    viewCount200MoreFloat = null;
    viewHotSort.setOnClickListener(null);
    viewHotSort = null;
    viewHotSortFloat.setOnClickListener(null);
    viewHotSortFloat = null;
    viewAllCat.setOnClickListener(null);
    viewAllCat = null;
    viewAllCatFloat.setOnClickListener(null);
    viewAllCatFloat = null;
    viewCollectSort.setOnClickListener(null);
    viewCollectSort = null;
    viewCollectSortFloat.setOnClickListener(null);
    viewCollectSortFloat = null;
    // The order in which listeners are cleared does not matter, as long as each one is cleared
    // before its own field is nulled.
    viewNewest.setOnClickListener(null);
    viewNewest = null;
    viewNewestFloat.setOnClickListener(null);
    viewNewestFloat = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;
    viewEndFloat.setOnClickListener(null);
    viewEndFloat = null;

    // Clearing the target last is what makes the check at the top of unbind reject a later call.
    this.target = null;
  }
}
