/*
 * Shows tags in a two-column pull-to-refresh grid and opens the category screen for a tag that is
 * tapped. presenter3.loadTags is called on resume, when a pull-to-refresh begins, and from
 * loadTasks; showTags puts a delivered list into the adapter. A click travels from TagAdapter
 * through TagClickListener to onTagClicked, which opens the tag and then reports analytics keyed
 * by the "range_type" argument.
 */
package com.rendatra.novel.ui.bookstack;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rendatra.novel.R;
import com.rendatra.novel.di.FragmentInjector;
import com.rendatra.novel.ui.book.CatActivity;
import com.rendatra.novel.ui.main.TaskLoader;
import com.rendatra.novel.utils.BaiduStatLogger;
import com.rendatra.novel.utils.EventReporter;
import com.rendatra.novel.utils.FormatUtils;
import com.rendatra.novel.utils.ScreenUtils;
import com.github.tj.ParamAttr;
import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.base.recycler.PullToRefreshRecyclerFragmentView;
import com.x.mvp.util.DensityUtils;
import com.x.service.entity.TagList;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class TagsFragment extends PullToRefreshRecyclerFragmentView<TagsPresenter>
    implements TaskLoader {
  TagAdapter tagAdapter;
  /**
   * Refreshed from the "range_type" argument on every resume.
   */
  String rangeType = "";
  static public TagsFragment newInstance(String s) {
    TagsFragment fragment = new TagsFragment();
    Bundle bundle = new Bundle();
    bundle.putString("range_type", s);
    fragment.setArguments(bundle);
    return fragment;
  }

  public TagsFragment() {
  }

  @Override
  public String getPageName() {
    // Example: range_type "female" gives "TagsFragment_女生"; any value other than the three handled
    // ones falls back to the superclass name.
    if (getArguments() != null) {
      String s = getArguments().getString("range_type");
      switch (s) {
        case "male":
          return getClass().getSimpleName() + "_" + "男生";
        case "female":
          return getClass().getSimpleName() + "_" + "女生";
        case "press":
          return getClass().getSimpleName() + "_" + "出版";
      }
    }
    return super.getPageName();
  }

  @Override
  public void onResume() {
    super.onResume();
    rangeType = getArguments().getString("range_type");
      // Loads the tags again on every resume, in addition to loads triggered by pull-to-refresh
      // and loadTasks.
      presenter3.loadTags();

  }

  // Reloads only while the fragment is attached.
  @Override
  public void loadTasks() {
    if (isFragmentAdded() && presenter3 != null) {
      presenter3.loadTags();
    }
  }

  @Override
  protected void injectDependencies() {
    ((FragmentInjector) getPresenter()).inject(this);
  }

  @Override
  protected int getLayoutId() {

    return R.layout.recyclerview_verticalscroll;
  }

  @Override
  protected void initViews() {
    super.initViews();
  }


  @Override
  protected int getRefreshMode() {
    return 2;
  }

  @Override
  protected RecyclerView.LayoutManager createLayoutManager() {
    // Two items per row; the spacing between them comes from the padding and decoration set up in
    // getAdapter.
    return new GridLayoutManager(getContext(), 2);
  }

  public void showTags(List<TagList.Tag> tags) {
    // Replaces the adapter's items with the given list.
    getAdapter().setItems(tags);
  }
  @Override
  protected BaseRecyclerAdapter getAdapter() {
    // Padding and decoration are added only on the first call; if they were added on every call,
    // each added decoration would push the item offsets further.
    if (null == tagAdapter) {
      tagAdapter = new TagAdapter(getRecyclerView());
      // With this 10dp right padding and the 10dp left offset on each item, a two-column row gets
      // 10dp at the left edge, 10dp between the two items and 10dp at the right edge.
      getRecyclerView().setPadding(0, 0, DensityUtils.dpToPx(getActivity(),10f), 0);
      getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
        private void setLeftOffset(Rect outRect, View itemView, RecyclerView parent, float offset) {
          outRect.left = (ScreenUtils.dpToPxRounded(offset));
        }
        @Override
        public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
          super.getItemOffsets(outRect, itemView, parent, state);
          setLeftOffset(outRect, itemView, parent, 10f);
          // Every item, including those in the first row, gets a 20dp gap above it.
          outRect.top = ScreenUtils.dpToPxRounded(20f);
        }
      });
      tagAdapter.setOnItemClickCallback(TagClickListener.create(this));
    }
    return tagAdapter;
  }

  void onTagClicked(View view, TagList.Tag tag,int position) {
    BaiduStatLogger.logClassListClick(getActivity(), tag.name);
    // The category screen opens before any analytics call is made, so a failure while reporting
    // does not stop the screen from opening.
    CatActivity.startWithTag(getContext(), tag);
    // Stays an empty string when range_type is none of the three handled values; otherwise it
    // equals range_type.
    String sCgender = "";
    if (getArguments() != null) {
      String s = getArguments().getString("range_type");
      switch (s) {
        case "male":
          BaiduStatLogger.logCategoryBoyClick(getActivity(), tag.name);
          sCgender = "male";
          break;
        case "female":
          BaiduStatLogger.logCategoryGirlClick(getActivity(), tag.name);
          sCgender = "female";
          break;
        case "press":
          sCgender = "press";
          BaiduStatLogger.logCategoryPublishClick(getActivity(), tag.name);
          break;
      }
    }
    ParamAttr paramAttr = new ParamAttr();
    paramAttr.type = "9";
    paramAttr.event_name = "clickCatCategory";
    paramAttr.page_name = "分类";
    paramAttr.nick_name = "分类点击";
    paramAttr.category_name = tag.name;
    paramAttr.category_id = tag._id;
    paramAttr.category_gender = sCgender;
    // The same ParamAttr is reported twice, first as a bean and then as a field map; if the map
    // conversion throws, only the second report is skipped.
    EventReporter.reportBeanEvent(getActivity(), "分类", "clickCatCategory", "分类点击",paramAttr);
    try {
      EventReporter.reportEventWithMap(getActivity(), 0L, "clickCatCategory", "分类点击", FormatUtils.toFieldMap(paramAttr));
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout frame) {

    // A pull-to-refresh triggers the same presenter load as a resume.
    presenter3.loadTags();
  }

  /**
   * Uses a single view type and one item layout for every tag; each item is bound through bindTag.
   */
  class TagAdapter
          extends BaseRecyclerAdapter {

    @Override
    protected BaseViewHolder createViewHolder(View itemView, int viewType) {

      return createTagsHolder(itemView, viewType);
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder viewHolder, int position, int rawPosition, boolean isSettling) {
      bindTagsHolder((TagsHolder) viewHolder, position, rawPosition, isSettling);
    }

    public TagAdapter(RecyclerView recyclerView) {
      super(recyclerView);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
      return R.layout.item_cat_frame_left_cover_right_title_bottom_desc;
    }

    protected TagsHolder createTagsHolder(View itemView, int viewType) {
      return new TagsHolder(itemView);
    }

    @Override
    protected int getItemType(int position) {
      return 0;
    }


    protected void bindTagsHolder(TagsHolder viewHolder, int position, int viewType, boolean isFooter) {
      viewHolder.bindTag((TagList.Tag) getData().
          get(position));
    }

  }

  class TagsHolder
          extends BaseViewHolder {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.cat)
    TextView cat;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.rlBgTop)
    RelativeLayout rlBgTop;


    @Override
    public void bindData(Object data) {

      bindTag((TagList.Tag) data);
    }

    public TagsHolder(View itemView) {
      super(itemView);
    }

    public void bindTag(TagList.Tag tag) {
      name.setText(tag.name);
      // Loads the tag cover into icon with center cropping, a white placeholder while the image
      // loads, and a cross-fade when it appears.
      com.bumptech.glide.Glide.with(TagsFragment.this.getContext()).load(tag.cover)
              .apply(new com.bumptech.glide.request.RequestOptions().centerCrop().placeholder(R.color.white))
              .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(icon);
      String catStr = "";
      // Clearing cat first means a recycled holder whose tag has null minors shows empty text
      // instead of the previous tag's text.
      cat.setText(catStr);
      List<TagList.Tag> tags = tag.minors;
      if(tags != null) {
        // Join the minor tag names with " / "
        for (int j = 0; j < tags.size(); j++) {
          catStr += tags.get(j).name + " / ";
        }
        // Example: minors "A" and "B" build "A / B / ", and dropping the last three chars gives "A
        // / B"; an empty minors list leaves the text empty.
        if (!catStr.equals("")) {
          cat.setText(catStr.substring(0, catStr.length() - 3));
        } else {
          cat.setText(catStr);
        }
      }
    }

  }
}
