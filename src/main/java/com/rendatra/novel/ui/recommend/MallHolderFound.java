/*
 * Binds a HomeBookCity.Shop item to a row: goods name, a price with the number coloured through
 * HTML, a credits line, a struck-through market price and a rounded thumbnail. onBind casts its
 * data and calls bindShop. bindData calls onShopBound, which is empty.
 */
package com.rendatra.novel.ui.recommend;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.novel.R;
import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.mvp.widget.transform.CornerTransform2;
import com.x.service.entity.HomeBookCity;

public class MallHolderFound extends BaseViewHolder {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.original_price)
    TextView original_price;


    public MallHolderFound(View itemView) {
        super(itemView);
    }

    /**
     * Casts without a check, so the adapter must pass a HomeBookCity.Shop.
     */
    @Override
    public void onBind(Object data, int position) {
        bindShop((HomeBookCity.Shop) data, position);
    }

    @Override
    public void bindData(Object data) {
        onShopBound((HomeBookCity.Shop) data);
    }

    /**
     * Empty hook, reached only through bindData.
     */
    public void onShopBound(HomeBookCity.Shop book) {

    }

    public void bindShop(HomeBookCity.Shop data, int position) {

        // Each text is set only when its field is non-empty. Otherwise the view is cleared, so no
        // text from an earlier item remains.
        if (!TextUtils.isEmpty(data.goods_name_shop)){
            title.setText(data.goods_name_shop);
        } else {
            title.setText("");
        }
        if (!TextUtils.isEmpty(data.goods_price_shop)){

            // For a price of 12.5, Html.fromHtml renders a coloured 12.5, a non-breaking space
            // from &#160; and then 元.
            String html = "<font color='#EE5554'>"+data.goods_price_shop+"</font>&#160;元";

            price.setText(Html.fromHtml(html));
        } else {
            price.setText("");
        }

        if (!TextUtils.isEmpty(data.credits_shop)){

            // For credits 30, the text reads +30金币.
            integral.setText("+"+data.credits_shop+"金币");
        } else {
            integral.setText("");
        }
        // The strike-through flag is added to the existing paint flags.
        original_price.getPaint().setFlags(original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Setting the flag again on a reused view leaves the flags unchanged, because the OR keeps
        // bits that are already set.
        if (!TextUtils.isEmpty(data.market_price_shop)){

            // For a market price of 20, the text reads ￥20.
            original_price.setText("￥"+data.market_price_shop);
        } else {
            original_price.setText("");
        }


        // The picture is centre-cropped, decoded as RGB_565, given corners by CornerTransform2
        // with 5 and faded in. book_default is shown when loading fails.
        Glide.with(icon.getContext()).load(data.goods_picture_shop)

                .apply(new RequestOptions().centerCrop().error(R.drawable.book_default).format(DecodeFormat.PREFER_RGB_565).
                        transform(new CornerTransform2(icon.getContext(), 5))).
                transition(DrawableTransitionOptions.withCrossFade()).into(icon);

    }
}
