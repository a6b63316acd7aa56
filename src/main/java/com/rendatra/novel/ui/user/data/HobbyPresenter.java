/*
 * Loads the reading-preference categories from the book service, keeps the user's chosen
 * categories in step with taps (at most five across all lists), and sends the chosen ids back.
 * onHiddenChanged is not involved here; the flow is loadHobbies, then onHobbiesLoaded, which
 * stores hobbyCats and seeds selectedCategories from entries whose is_bind is 1. The toggle
 * methods then flip is_bind on those same entry objects and add or remove them from
 * selectedCategories. submitCategories joins the ids of still-bound entries and posts them. Gender
 * is read from and written to shared preferences through one-item Observables whose results reach
 * view.updateGenderSelection.
 */
package com.rendatra.novel.ui.user.data;

import com.rendatra.novel.utils.NetworkUtils;
import com.rendatra.novel.utils.SpHelper;
import com.x.mvp.base.presenter.BasePresenter;
import com.x.service.api.ApiException;
import com.x.service.api.BookApi;
import com.x.service.entity.Base;
import com.x.service.entity.HobbyCats;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HobbyPresenter extends BasePresenter<UserHobbyActivity> {
    /**
     * Set once by the constructor; every network call in this presenter goes through it.
     */
    BookApi service;
    //标签数据
    HobbyCats hobbyCats = null;
    //已选所有标签
    public ArrayList<HobbyCats.HobbyCat> selectedCategories = new ArrayList<>();

    public HobbyPresenter(BookApi service) {
        this.service = service;
    }

    public void loadHobbies() {
        // The fetch runs on an io thread and both callbacks run on the main thread, where the view
        // may be touched.
        addSubscription(service
                .fetchHobbyCats()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onHobbiesLoaded,
                        this::onLoadHobbiesError));
    }



    void onHobbiesLoaded(Base base){

        // The cast assumes the response's data is a HobbyCats.
        hobbyCats = (HobbyCats) base.data;
        view.showCategories(hobbyCats);
        // Must run after hobbyCats is assigned because it reads it, and before refreshSaveState so
        // the view sees the seeded selection.
        collectBoundCategories();
        view.refreshSaveState();
        view.hideLoading();


    }
    void onLoadHobbiesError(Throwable throwable){
        view.hideLoading();
        if (throwable instanceof ApiException) {
            // String.valueOf turns a null message into the text "null" instead of throwing.
            view.showError(String.valueOf(((ApiException) throwable).getMsg()));
        } else {
            view.showError("\u7f51\u7edc\u94fe\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4e0b\u7f51\u7edc\u8bbe\u7f6e\uff01");
        }
        logging.core.Logger.debug("throwable = " + throwable.toString());
    }

    /** 保存用户选择的性别 */
    public void saveSex(final int sex){
        // Wrapping the value in an Observable puts the preference write and event inside the
        // subscription; any error reaches onSexSaveError, which resets the selection to 0.
        addSubscription(Observable
                .just(Integer.valueOf(sex))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(HobbyPresenter::persistSex)
                .subscribe(this::onSexSaved,
                        this::onSexSaveError));
    }

    /**
     * Picking the value already stored clears it. Example: stored 1, pass 1, so 0 is stored,
     * posted and shown; stored 0, pass 2, so 2 is stored.
     */
    static Integer persistSex(Integer originalSex){
        //设置性别后，更新SP中的性别数据并发送事件
        Integer finalSex = originalSex;
        if(SpHelper.getInstance().getInt("SEX_MANUAL",0) == originalSex){
            //与已保存的性别相同时，存为0
            finalSex = 0;
        }

        SpHelper.getInstance().putInt("SEX_MANUAL", finalSex);
        // Posted after the write, so a subscriber that reads the preference sees the new value.
        com.event.bus.EventBus.get().post("USE_SEX_EDIT", finalSex);
        return finalSex;
    }

    final void onSexSaved(Integer sex){
        view.updateGenderSelection(sex);
    }
    void onSexSaveError(Throwable throwable){
        view.updateGenderSelection(0);

    }

    /**
     * 将原绑定标签，收集到已选标签列表中
     */
    private void collectBoundCategories(){
        // The female and male lists are read without a null check, so the response must carry
        // both; only the press list may be absent.
        for(int i=0;i<hobbyCats.category_female_list.size();i++) {
            if(hobbyCats.category_female_list.get(i).is_bind == 1){
                selectedCategories.add(hobbyCats.category_female_list.get(i));
            }
        }
        for(int i=0;i<hobbyCats.category_male_list.size();i++) {
            if(hobbyCats.category_male_list.get(i).is_bind == 1){
                selectedCategories.add(hobbyCats.category_male_list.get(i));
            }
        }
        if(hobbyCats.category_press_list != null) {
            for (int i = 0; i < hobbyCats.category_press_list.size(); i++) {
                if (hobbyCats.category_press_list.get(i).is_bind == 1) {
                    selectedCategories.add(hobbyCats.category_press_list.get(i));
                }
            }
        }
    }
    /**
     * 保存标签
     */
    public void submitCategories() {


        // An empty selection stops here, before any network check or request.
        if (selectedCategories.size() <= 0) {
            view.showToast("\u8bf7\u9009\u62e9\u9605\u8bfb\u504f\u597d");
            return;
        }
        // The view is passed as the Context for the connectivity check.
        if(!NetworkUtils.isNetworkAvailable(view)){
            view.showToast("\u8bf7\u8fde\u63a5\u7f51\u7edc");
            return;
        }

       String args = getBoundCategoryIds();

        addSubscription(service
                .deletePic(args)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onSubmitResult,
                        this::onSubmitError));


    }
    void onSubmitResult(Base base ){
        // errorCode 0 means saved and closes the screen; any other code shows the server's message
        // and keeps the screen open.
        if (base.errorCode == 0) {
            view.showToast("\u4fdd\u5b58\u6210\u529f");
            view.finish();
        } else {
            view.showToast(base.message);
        }
    }
    void onSubmitError(Throwable throwable){
        if (throwable instanceof ApiException) {
            view.showError(String.valueOf(((ApiException) throwable).getMsg()));
        } else {
            view.showError("\u7f51\u7edc\u94fe\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4e0b\u7f51\u7edc\u8bbe\u7f6e\uff01");
        }
        logging.core.Logger.debug("throwable = " + throwable.toString());
    }

    /** 获取性别 */
    public void loadSex(){

        // The seed -1 is ignored by readSavedSex; it returns the stored value, or -1 when nothing
        // was ever stored, which differs from the 0 that persistSex writes on clearing.
        addSubscription(Observable
                .just(Integer.valueOf(-1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(HobbyPresenter::readSavedSex)
                .subscribe(this::onSexLoaded,
                        this::onSexLoadError));


    }
    static Integer readSavedSex(Integer sex){
        return SpHelper.getInstance().getInt("SEX_MANUAL", -1);
    }
    void onSexLoaded(Integer sex ){
        //设置性别
        view.updateGenderSelection(sex);
    }
    void onSexLoadError(Throwable throwable ){
       view.updateGenderSelection(0);
    }

    /**
     * 切换女生标签
     */
    public void toggleFemaleCategory(int position) {
        // Does nothing until the categories have loaded or when this list is empty.
        if(hobbyCats == null ||hobbyCats.category_female_list == null ||hobbyCats.category_female_list.size() ==0) {
            return;
        }
        // A bound entry is unbound and dropped; an unbound one is bound only while fewer than five
        // are selected across all three lists. Example: with five selected, a sixth tap leaves
        // is_bind at 0 and shows a toast.
        if (hobbyCats.category_female_list.get(position).is_bind == 1) {
            hobbyCats. category_female_list.get(position).is_bind = 0;
            if (selectedCategories.contains(hobbyCats. category_female_list.get(position))) {
                selectedCategories.remove(hobbyCats. category_female_list.get(position));
            }
        } else {
            if (selectedCategories.size() < 5) {
                hobbyCats.category_female_list.get(position).is_bind = 1;
                selectedCategories.add(hobbyCats. category_female_list.get(position));
            } else {
                view.showToast("\u6700\u591a\u9009\u62e95\u4e2a\u54e6!");
            }

        }

    }
    /**
     * 切换男生标签
     */
    public void toggleMaleCategory(int position) {
        // Same rules as the female toggle, applied to the male list; the five-item limit is
        // shared.
        if(hobbyCats == null ||hobbyCats.category_male_list == null ||hobbyCats.category_male_list.size() ==0) {
            return;
        }
        if (hobbyCats.category_male_list.get(position).is_bind == 1) {
            hobbyCats. category_male_list.get(position).is_bind = 0;
            if (selectedCategories.contains(hobbyCats. category_male_list.get(position))) {
                selectedCategories.remove(hobbyCats. category_male_list.get(position));
            }
        } else {
            if (selectedCategories.size() < 5) {
                hobbyCats.category_male_list.get(position).is_bind = 1;
                selectedCategories.add(hobbyCats. category_male_list.get(position));
            } else {
                view.showToast("\u6700\u591a\u9009\u62e95\u4e2a\u54e6!");
            }

        }

    }
    /**
     * 切换出版标签
     */
    public void togglePressCategory(int position) {
        // Same rules again for the press list, which can be absent from the response.
        if(hobbyCats == null ||hobbyCats.category_press_list == null ||hobbyCats.category_press_list.size() ==0) {
            return;
        }
        if (hobbyCats.category_press_list.get(position).is_bind == 1) {
            hobbyCats. category_press_list.get(position).is_bind = 0;
            if (selectedCategories.contains(hobbyCats. category_press_list.get(position))) {
                selectedCategories.remove(hobbyCats. category_press_list.get(position));
            }
        } else {
            if (selectedCategories.size() < 5) {
                hobbyCats.category_press_list.get(position).is_bind = 1;
                selectedCategories.add(hobbyCats. category_press_list.get(position));
            } else {
                view.showToast("\u6700\u591a\u9009\u62e95\u4e2a\u54e6!");
            }

        }

    }
    /**
     * 获取用户当前绑定标签
     */
    public String getBoundCategoryIds() {
        // Joins the cat_id of each selected entry still bound, then strips the trailing comma.
        // Example: ids 3 and 7 give "3,7," and then "3,7"; no bound entries give an empty string.
        String args = "";
        if (selectedCategories == null) return args;
        for (int i = 0; i < selectedCategories.size(); i++) {
            if (selectedCategories.get(i).is_bind == 1) {
                args += selectedCategories.get(i).cat_id+",";
            }
        }
        if(args.length()>0){
            args = args.substring(0,args.length()-1);
        }
        return args;
    }


}
