/*
 * Holds the recommendation sections of a book-city page: a list of typed sections, each carrying
 * banners, navigation entries or books, plus a separate banner holder. getDefaultRecommendTypeList
 * builds a placeholder section list with a banner section first and a navigation section second.
 */
package com.x.service.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.x.service.entity.user.BookCityBanner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendTypeList extends Base {

    /**
     * 书籍
     */
    public List<RecommendType> list;
    /**
     * 广告轮播图
     */
    public BookCityBanner bookCityBanner;
    /**
     * One section; only typeId, typeName and typeOrder carry Expose and SerializedName names
     * (type_id, type_name, type_order), while the three lists are filled as the section's kind
     * needs.
     */
    public static class RecommendType implements Serializable {
        @Expose
        @SerializedName("type_id")
        public String typeId;
        @Expose
        @SerializedName("type_name")
        public String typeName;
        @Expose
        @SerializedName("type_order")
        public String typeOrder;
        /**
         * 轮播图数据
         */
        public List<BookCityBanner.Banner> banners;
        /**
         * 导航列表
         */
        public List<BookCityBanner.Nav> nav_list;
        /**
         * 书籍
         */
        public List<BookListsBean> books;
    }
    /**
     * Returns a new two-entry list of blank placeholders: entry 0 has typeId "1" with one empty
     * Banner, entry 1 has typeId "10" with five empty Nav items; typeName, typeOrder and books
     * stay null.
     */
    public List<RecommendType> getDefaultRecommendTypeList(){
        List<RecommendType> recommendTypeList=new ArrayList<>();
        RecommendTypeList.RecommendType bannerType=new RecommendTypeList.RecommendType();
        bannerType.typeId="1";
        List<BookCityBanner.Banner> bannerList=new ArrayList<>();
        // Banner is an inner class of BookCityBanner, so a new outer BookCityBanner instance is
        // needed to construct it; the same holds for Nav below.
        bannerList.add(new BookCityBanner().new Banner());
        bannerType.banners=bannerList;
        recommendTypeList.add(bannerType);
        RecommendTypeList.RecommendType navType=new RecommendTypeList.RecommendType();
        List<BookCityBanner.Nav> navList=new ArrayList<>();
        for(int i=0;i<5;i++){
            navList.add(new BookCityBanner().new Nav());
        }
        navType.typeId="10";
        navType.nav_list=navList;
        // With one element already in the list, inserting at index 1 places the navigation section
        // right after the banner section, the same as an append.
        recommendTypeList.add(1,navType);
        return recommendTypeList;
    }

}
