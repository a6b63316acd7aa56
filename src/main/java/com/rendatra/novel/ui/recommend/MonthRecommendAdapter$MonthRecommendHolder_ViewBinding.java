/*
 * Binds the views of a MonthRecommendAdapter.MonthRecommendHolder: the chapter image, six row
 * layouts each with a book-name text and a people text, and the title. The constructor finds every
 * id under the source view and writes it into the matching holder field. unbind sets the same
 * twenty fields and the stored target back to null. The numbered groups match the holder's layout,
 * name and people arrays.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class MonthRecommendAdapter$MonthRecommendHolder_ViewBinding<T extends MonthRecommendAdapter.MonthRecommendHolder>
    implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings are already gone.
   */
  protected T target;

  public MonthRecommendAdapter$MonthRecommendHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required. A layout that lacks any of these ids, or holds a view of another
    // class at one of them, throws an exception that names the field.
    target.iv_chapter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_chapter, "field 'iv_chapter'", ImageView.class);
    // ll_n, tv_bookname_n and tv_people_n belong together for n from 1 to 6. The holder's arrays
    // index them as n - 1, so ll_1 is slot 0 and ll_6 is slot 5.
    target.ll_1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.tv_bookname_1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_bookname_1, "field 'tv_bookname_1'", TextView.class);
    target.tv_people_1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_people_1, "field 'tv_people_1'", TextView.class);
    target.ll_2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.tv_bookname_2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_bookname_2, "field 'tv_bookname_2'", TextView.class);
    target.tv_people_2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_people_2, "field 'tv_people_2'", TextView.class);
    target.ll_3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    target.tv_bookname_3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_bookname_3, "field 'tv_bookname_3'", TextView.class);
    target.tv_people_3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_people_3, "field 'tv_people_3'", TextView.class);
    target.ll_4 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll_4'", LinearLayout.class);
    target.tv_bookname_4 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_bookname_4, "field 'tv_bookname_4'", TextView.class);
    target.tv_people_4 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_people_4, "field 'tv_people_4'", TextView.class);
    target.ll_5 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll_5'", LinearLayout.class);
    target.tv_bookname_5 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_bookname_5, "field 'tv_bookname_5'", TextView.class);
    target.tv_people_5 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_people_5, "field 'tv_people_5'", TextView.class);
    target.ll_6 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_6, "field 'll_6'", LinearLayout.class);
    target.tv_bookname_6 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_bookname_6, "field 'tv_bookname_6'", TextView.class);
    target.tv_people_6 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_people_6, "field 'tv_people_6'", TextView.class);
    // tv_title is found by the same required lookup. Nothing here depends on the order of the
    // assignments.
    target.tv_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the holder's references to the layout's views.
    target.iv_chapter = null;
    target.ll_1 = null;
    target.tv_bookname_1 = null;
    target.tv_people_1 = null;
    target.ll_2 = null;
    target.tv_bookname_2 = null;
    target.tv_people_2 = null;
    target.ll_3 = null;
    target.tv_bookname_3 = null;
    target.tv_people_3 = null;
    target.ll_4 = null;
    target.tv_bookname_4 = null;
    target.tv_people_4 = null;
    target.ll_5 = null;
    target.tv_bookname_5 = null;
    target.tv_people_5 = null;
    target.ll_6 = null;
    target.tv_bookname_6 = null;
    target.tv_people_6 = null;
    target.tv_title = null;

    // After this, the holder is no longer reachable from the binding.
    this.target = null;
  }
}
