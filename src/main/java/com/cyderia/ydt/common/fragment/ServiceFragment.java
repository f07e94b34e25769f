/*
 * Builds the service tab: an ad slider on top and a grid of four fixed service entries below.
 * onActivityCreated configures the slider, fills the grid from the option array, then asks
 * SystemCore for ads. The ad listener either fills the slider or reveals a default view. Grid taps
 * dispatch by position to a web page or a native activity, and onDetach stops the slider's auto
 * cycle.
 */
package com.cyderia.ydt.common.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.cyderia.common.util.UrlEncoder;
import com.cyderia.core.SystemCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.session.UserSession;
import com.cyderia.data.module.AD;
import com.cyderia.data.module.User;
import com.cyderia.ydt.common.activity.MileageActivity;
import com.cyderia.ydt.common.activity.ParkActivity;
import com.cyderia.ydt.common.activity.WebActivity;
import com.cyderia.ydt.common.adapter.GridOptionAdapter;
import com.cyderia.ydt.common.adapter.GridOptionAdapter.GridOption;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends BaseFragment<ServiceViewFinder> {
    private List<GridOption> optionList;
    private GridOptionAdapter adapter;

    /**
     * Marked for AutoCreate; onActivityCreated calls loadAD on it, so it must already be set by
     * then.
     */
    @AutoCreate
    public SystemCore systemCore;

    /**
     * Array order is the grid position, and onItemClick switches on that position: 0 query page, 1
     * park screen, 2 forum login, 3 mileage screen. Reordering entries changes what each tile
     * opens.
     */
    private final GridOption[] gridOptions = new GridOption[]{
            new GridOption(R.drawable.icon_cx, "常用查询"),
            new GridOption(R.drawable.icon_wlyq, "物流园区"),
            new GridOption(R.drawable.icon_cyb, "卡友帮"),
            new GridOption(R.drawable.icon_lcjs, "里程测距"),
    };

    private ActionListener<List<AD>> adListener = new ActionListener<List<AD>>() {
        // Adds one text slide per ad, showing the ad's caption and its image scaled to fit. It
        // then starts auto cycling and fades the slider's alpha from 0 to 1 over 3000 ms on an
        // accelerating curve. An empty list adds no slides but still runs the cycle and the fade.
        public void showAds(List<AD> ads) {
            for (AD ad : ads) {
                com.daimajia.slider.library.SliderTypes.TextSliderView slider = new com.daimajia.slider.library.SliderTypes.TextSliderView(getContext());
                slider.description(ad.text).image(ad.img).setScaleType(BaseSliderView
                        .ScaleType.Fit);
                slider.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {
                        // The loop variable is captured, so each slide opens its own ad, using the
                        // caption as the page title and the ad's url.
                        WebActivity.start(getContext(), ad.text, ad.url);
                    }
                });
                finder.sliderLayout.addSlider(slider);
            }
            finder.sliderLayout.startAutoCycle();
            ObjectAnimator animator = ObjectAnimator.ofFloat(finder.sliderLayout, "alpha", 0.f, 1.f);
            animator.setDuration(3000L);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.start();
        }

        @Override
        public void onSuccess(List<AD> ads) {
            showAds(ads);
        }

        @Override
        public void onError(int errorCode, String msg) {
            // On failure no slides are added; the default view is shown in their place.
            finder.defaultView.setVisibility(View.VISIBLE);
            System.err.println("加载广告失败");
        }
    };

    @Override
    public void onDetach() {
        // Stops the slider advancing before the fragment detaches.
        finder.sliderLayout.stopAutoCycle();
        super.onDetach();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // Slider and grid are set up before loadAD, so the listener always fills a configured
        // slider.
        initSlider();
        initServiceGrid();

        systemCore.loadAD(adListener);
    }

    private void initSlider() {
        finder.sliderLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);
        finder.sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        finder.sliderLayout.setCustomAnimation(new com.daimajia.slider.library.Animations.DescriptionAnimation());
        // Auto cycle advances every 5000 ms.
        finder.sliderLayout.setDuration(5000);
    }

    private void initServiceGrid() {
        // Copies the fixed array into a new list on each call, and the adapter is given that list.
        optionList = new ArrayList<GridOption>();
        for (GridOption option : gridOptions) {
            optionList.add(option);
        }
        adapter = new GridOptionAdapter(getContext(), optionList);
        finder.serviceView.setAdapter(adapter);
        finder.serviceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The session user is read at tap time; cases 0 and 2 read its fields, so it must
                // be non-null there.
                User user = UserSession.get();
                switch (position) {
                    /**
                     * {@link #openActivity(Class)}中第一个参数是要启动的Activity类的类型
                     */
                    case 0:
                        String url = "http://cargo.logistics.example/service/tool.asp?pid=37";
                        // A user whose usersite equals 40332 gets pid=31 instead of the default
                        // pid=37.
                        if (user.usersite == 40332) {
                            url = "http://cargo.logistics.example/service/tool.asp?pid=31";
                        }
                        WebActivity.start(getActivity(), "常用查询", url);
                        break;
                    case 1:
                        ServiceFragment.this.openActivity(ParkActivity.class);
                        break;
                    case 2:
                        // Forum login passes userident as unikey and the username URL-encoded in
                        // gb2312.
                        String loginurl = "http://pay.logistics.example/bx/clientLogin.aspx?target=forum&unikey=" + user.userident + "&userName=" + UrlEncoder.encode(user.username, "gb2312");
                        WebActivity.start(getActivity(), "卡友帮", loginurl);
                        break;
                    case 3:
                        ServiceFragment.this.openActivity(MileageActivity.class);
                        break;
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }
}
