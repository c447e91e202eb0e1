/*
 * Lists help entries and opens the detail screen for a tapped row. onCreate puts a
 * ClientHelpAdapter into the SwipeContainer, turns off refresh and load-more, then requests the
 * list behind state masker 1. ClientHelpListObserver and ClientHelpListErrorAction handle the
 * answer. Taps come back through ItemTouchHandler to onItemClick, which passes the entry on to
 * ClientHelpDetailActivity.
 */
package com.cydetra.todayDating.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cydetra.todayDating.Injector;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.ClientHelpAdapter;
import com.cydetra.todayDating.listener.ItemClickCallback;
import com.cydetra.todayDating.listener.ItemTouchHandler;
import com.cydetra.todayDating.model.ClientHelp;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.view.SwipeContainer;

@SuppressWarnings("unused")
public class ClientHelpListActivity extends BaseActivity implements ItemClickCallback {
    @Injector.ViewId(R.id.swipeHelp)
    protected SwipeContainer swipeContainer;

    protected ClientHelpAdapter adapter;

    public static void startFromActivity(BaseActivity activity) {
        final Intent intent = new Intent(activity, ClientHelpListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentWithSwipeBack(R.layout.activity_client_help_list, null);
        super.setToolbarTitle(getString(R.string.td_ucSettingHelp));
        this.adapter = new ClientHelpAdapter();
        this.swipeContainer.setAdapter(this.adapter);
        this.swipeContainer.setTargetScrollWithLayout(true);
        // The header is keyed by this class's simple name.
        this.swipeContainer.setupHeader(getClass().getSimpleName());
        // ItemTouchHandler reports touches to this activity through its ItemClickCallback methods.
        this.swipeContainer.addOnItemTouchListener(new ItemTouchHandler(getApplicationContext(), this));
        // Pull-to-refresh and load-more are both off, so the single request in onCreate is the
        // only load.
        swipeContainer.setCanLoadMore(false);
        swipeContainer.setCanRefresh(false);

        super.pShowStateMasker(1);
        ApiClient.getClientService().postClientHelp(1).compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ClientHelpListObserver(this), new ClientHelpListErrorAction(this));
    }

    @Override
    public void onItemClick(View view, int position) {
        // When the adapter has no entry for the position, getHelp returns null and nothing opens.
        final ClientHelp help = adapter.getHelp(position);
        if (help != null) {
            ClientHelpDetailActivity.startFromActivity(this, help);
        }
    }

    /**
     * Long presses are ignored.
     */
    @Override
    public void onItemLongPress(View view, int itemPosition) {

    }

}
