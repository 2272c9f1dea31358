/*
 * Builds the classic list screen: initViews sets up the RecyclerView with an empty
 * ClassicVideoAdapter and at once requests the classics, and the ResponseCallback methods fill the
 * adapter or report the failure. Progress is shown when a request starts and hidden on every
 * outcome, including no network. Row taps do nothing until setActive(true) installs a listener
 * that opens VideoByCategoryFragment for the tapped classic in the dashboard frame.
 */
package app.feature.screens.tabs.classic;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.data.model.ApiResponse;
import app.data.model.ClassicVideo;
import app.ui.video.ClassicVideoAdapter;
import app.ui.video.VideoByCategoryFragment;

import com.aldenex.cricket.R;
import com.aldenex.cricket.modules.dashboard.DashboardActivity;
import com.support.base.BaseFragment;
import com.support.retrofit.network.ApiExecutor;
import com.support.retrofit.network.ResponseCallback;
import com.support.retrofit.network.RetrofitProvider;
import com.support.retrofit.network.WebserviceBuilder;
import com.support.utils.Logger;
import com.support.utils.MessageUtils;
import com.support.utils.NetworkUtils;
import com.support.utils.ThemeUtils;

import java.util.ArrayList;

import io.reactivex.Observable;

/**
 * The CLASSIC tab: the list of classics; a tap opens that classic's videos.
 */
public class ClassicFragment extends BaseFragment implements ResponseCallback {
    private RecyclerView classicList;
    private ClassicVideoAdapter classicAdapter;

    @Override
    protected ClassicFragment getBinding() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classic;
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    protected String getTitleText() {
        return ThemeUtils.getString(R.string.app_name);
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected void setupMenu(Menu menu) {
    }

    @Override
    protected void handleMenuItem(MenuItem menuItem) {
    }

    @Override
    protected void setActive(boolean active) {
        if (active) {
            // The cast requires the fragment to be hosted by DashboardActivity. Id and title are
            // read at tap time for the row now at that position; openFragment replaces the content
            // of box_dashboard_frame and puts this fragment on the back stack.
            classicAdapter.setOnItemClickListener((position, v) -> ((DashboardActivity) getBaseActivity()).navigationHelper.openFragment(this,
                    VideoByCategoryFragment.newInstance(classicAdapter.getItem(position).id, classicAdapter.getItem(position).title), R.id.box_dashboard_frame));
        }
    }

    @Override
    protected void initViews(View view) {
        classicList = (RecyclerView) view.findViewById(R.id.category_list);
        // Layout manager and adapter must be in place before loadClassics, because onSuccess
        // writes into classicAdapter.
        classicList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter owns this fresh empty list; results are only ever appended to it.
        classicAdapter = new ClassicVideoAdapter(new ArrayList<>(), getBaseActivity());
        classicList.setAdapter(classicAdapter);
        loadClassics();
    }

    private void loadClassics() {
        // Progress goes up first so that every branch below, and every callback, can hide it.
        showProgress();
        // Without a network no request is made and no message is shown; the list simply stays
        // empty.
        if (NetworkUtils.isNetworkAvailable(classicList)) {
            Observable<ApiResponse<ArrayList<ClassicVideo>>> call = RetrofitProvider.getRetrofit().create(WebserviceBuilder.class).getClassicList();
            // The call is tied to the fragment's composite disposable and tagged with the classic
            // endpoint, which the callbacks receive but do not check.
            ApiExecutor.execute(call, getCompositeDisposable(), WebserviceBuilder.ApiEndpoint.classic, this);
        } else {
            hideProgress();
        }
    }

    @Override
    public void onSuccess(Object data, WebserviceBuilder.ApiEndpoint endpoint) {
        hideProgress();
        // The unchecked cast relies on getClassicList being the only request this fragment starts;
        // new items land after any rows already present.
        classicAdapter.addItems((ArrayList<ClassicVideo>) data);
    }

    @Override
    public void onError(int errorCode, String errorMessage, WebserviceBuilder.ApiEndpoint endpoint) {
        hideProgress();
        // A failed status shows the server's message in a long snackbar anchored to the list.
        MessageUtils.showMessage(classicList, errorMessage);
    }

    @Override
    public void onException(Throwable throwable, WebserviceBuilder.ApiEndpoint endpoint) {
        hideProgress();
        // Failures without a server answer are only logged, at error level, with nothing shown to
        // the user.
        Logger.log(false, "ClassicFragment: onException: ", throwable);
    }
}
