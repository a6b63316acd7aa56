/*
 * View holder built with a null view. bindData casts its data to RecommendTypeList.RecommendType
 * and passes it to bind, which does nothing.
 */
package com.rendatra.novel.ui.recommend;

import com.x.mvp.base.recycler.BaseViewHolder;
import com.x.service.entity.RecommendTypeList;

public class RecommendTypeHolder extends BaseViewHolder {

   public void bind(RecommendTypeList.RecommendType type) {
   }

   @Override
   public void bindData(Object data) {
      this.bind((RecommendTypeList.RecommendType)data);
   }

   protected RecommendTypeHolder() {
      super(null);
   }
}
