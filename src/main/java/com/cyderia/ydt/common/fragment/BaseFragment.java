/*
 * Gives fragments a shared setup: onCreateView inflates the layout named by getLayoutId, builds a
 * finder for this fragment through ViewFinderFactory and binds it to the new view, then
 * onActivityCreated lets FieldInjector fill annotated fields. Subclasses can therefore rely on
 * both finder and injected fields only from onActivityCreated onward. The activity-launch and
 * progress helpers return without doing anything when getActivity() is null. The visible flag
 * changes only through markVisible and markHidden.
 */
package com.cyderia.ydt.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyderia.ydt.common.activity.BaseFinderActivity;
import com.cyderia.ydt.common.inject.FieldInjector;
import com.cyderia.ydt.common.view.ToastUtil;
import com.johan.view.finder.ViewFinder;
import com.johan.view.finder.ViewFinderFactory;

public abstract class BaseFragment<T extends ViewFinder> extends Fragment {

    protected T finder;
    protected boolean visible;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(),container,false);
        // Unchecked cast: the object from ViewFinderFactory is taken as T, so a mismatch only
        // shows up when a subclass uses finder as its concrete type.
        this.finder = (T) ViewFinderFactory.create(this);
        // Views are bound before the view is returned, so finder fields are already set when
        // onActivityCreated runs.
        this.finder.find(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super, so fields that FieldInjector fills are still null during onCreateView;
        // subclasses must call this super first.
        FieldInjector.instantiateAnnotatedFields(this);
    }

    protected void openActivity(Class<?> cls) {
        if(getActivity() == null) {
            return;
        }
        Intent it = new Intent(getActivity(),cls);
        getActivity().startActivity(it);
    }

    protected void openActivityForResult(Class<?> clazz,int requestCode) {
        if(getActivity() == null) {
            return;
        }
        Intent it = new Intent(getActivity(),clazz);
        getActivity().startActivityForResult(it,requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Layout resource that onCreateView inflates without attaching it to the container.
     */
    protected abstract int getLayoutId();

    public void markVisible() {
        this.visible = true;
    }

    public void markHidden() {
        this.visible = false;
    }

    protected void showProgress(){
        FragmentActivity fa = getActivity();
        if(fa==null) {
            return ;
        }
        // Progress is delegated to the host; a host that is not a BaseFinderActivity gets no
        // indicator.
        if(fa instanceof  BaseFinderActivity) {
            ((BaseFinderActivity)fa).showLoading();
        }
    }
    protected void hideProgress(){
        FragmentActivity fa = getActivity();
        if(fa==null) {
            return ;
        }
        if(fa instanceof  BaseFinderActivity) {
            ((BaseFinderActivity)fa).hideLoading();
        }
    }

    protected void showToast(String str){

        // The text goes to ToastUtil with the current context, which this method does not check.
        ToastUtil.show(getContext(), str);
    }



}
