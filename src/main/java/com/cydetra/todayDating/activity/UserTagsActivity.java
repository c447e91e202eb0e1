/*
 * Lets the session user pick up to three personality tags and up to three hobby tags and save
 * them. onCreate loads both option sets from the Property table, choosing the male or female types
 * by gender, marks the user's current tags, and puts personality options then hobby options into
 * allOptions. That list is shown in a four-column grid under two section headers. onItemClick maps
 * a grid position back into allOptions across those headers, toggles the option and updates the
 * header count, and the toolbar save posts both selections as id arrays.
 */
package com.cydetra.todayDating.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.cydetra.todayDating.Injector;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.PropertyTagAdapter;
import com.cydetra.todayDating.adapter.Section;
import com.cydetra.todayDating.adapter.SectionHeaderAdapter;
import com.cydetra.todayDating.conf.AppConf;
import com.cydetra.todayDating.listener.ItemClickCallback;
import com.cydetra.todayDating.listener.ItemTouchHandler;
import com.cydetra.todayDating.fragment.BaseFragment;
import com.cydetra.todayDating.model.PropertyOption;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.Query;
import com.cydetra.todayDating.util.ArrayUtil;
import com.cydetra.todayDating.util.JsonHelper;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserTagsActivity extends BaseActivity implements ItemClickCallback {

    @Injector.ViewId(value = R.id.user_tag_list)
    protected RecyclerView tagList;

    protected SectionHeaderAdapter tagAdapter;

    protected UserInfo userInfo;

    /**
     * Number of personality options; allOptions holds them first, so this marks where hobbies
     * start and where the second header sits.
     */
    protected int personalityCount;

    protected Section[] headers;

    /**
     * Both selected lists hold the same instances as allOptions, so remove on a tap finds the
     * tapped option.
     */
    protected List<PropertyOption> selectedPersonalities;

    protected List<PropertyOption> selectedHobbies;

    protected List<PropertyOption> allOptions;

    public static void start(BaseFragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.pGetActivity(), UserTagsActivity.class), 1119);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userInfo = UserSessionStore.getInstance().getUser(getApplicationContext());

        if (userInfo == null) {
            finish();
            return;
        }

        setContentWithSwipeBack(R.layout.glv_user_tags, null);

        setTitleAndActions(userInfo.name, true, R.string.action_save);

        headers = new Section[2];
        allOptions = new ArrayList<>();
        selectedPersonalities = new ArrayList<>();
        selectedHobbies = new ArrayList<>();

        tagList.addOnItemTouchListener(new ItemTouchHandler(getApplicationContext(), this));
        tagList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));

        try {
            // The first entry of AppConf.genders selects the male types; any other gender gets the
            // female ones.
            PropertyOption.TYPE type = userInfo.gender == AppConf.genders[0] ? PropertyOption.TYPE.PERSONALITY_MALE : PropertyOption.TYPE.PERSONALITY_FEMALE;

            List<PropertyOption> options = Query.many(PropertyOption.class, "SELECT * FROM Property WHERE TYPE = ?", new Object[]{type}).get().asList();

            if (!ArrayUtil.isEmpty(options)) {
                allOptions.addAll(options);
                // Set before hobbies are appended, so it counts personality options only.
                personalityCount = allOptions.size();

                markSelected(userInfo.personalitys, allOptions, selectedPersonalities);
            }
        } catch (Exception e) {
            e.printStackTrace();

            // A failed personality query closes the screen.
            finish();
            return;
        }

        PropertyOption.TYPE type = userInfo.gender == AppConf.genders[0] ? PropertyOption.TYPE.FAVOR_MALE : PropertyOption.TYPE.FAVOR_FEMALE;

        List<PropertyOption> options = Query.many(PropertyOption.class, "SELECT * FROM Property WHERE TYPE = ?", new Object[]{type}).get().asList();

        if (!ArrayUtil.isEmpty(options)) {
            markSelected(userInfo.hobbies, options, selectedHobbies);

            // Hobbies go after personalities; onItemClick's position arithmetic depends on this
            // order.
            allOptions.addAll(options);
        }

        // Each title gets the current selected count and the limit 3.
        headers[0] = new Section(0, getString(R.string.user_tags_sub_header_title, selectedPersonalities.size(), 3));
        headers[1] = new Section(personalityCount, getString(R.string.user_tags_hobby_header_title, selectedHobbies.size(), 3));

        PropertyTagAdapter itemAdapter = new PropertyTagAdapter();
        itemAdapter.setItems(allOptions);

        tagAdapter = new SectionHeaderAdapter(getApplicationContext(), R.layout.glvs_grid_header, tagList, itemAdapter);

        tagAdapter.setSections(headers);

        tagList.setAdapter(tagAdapter);
    }

    @Override
    public void tOnToolbarRightViewClick(View view) {
        HashMap<String, Object> postMap = new HashMap<>();
        // Both lists are always posted in full, even when nothing was toggled.
        postMap.put("personalitysId", toIdArray(selectedPersonalities));
        postMap.put("hobbiesId", toIdArray(selectedHobbies));

        pShowStateMasker(10);
        ApiClient.getUserService().postUpdateUserInfo(postMap)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new UserTagsSaveObserver(this, this));
    }

    @Override
    public void onItemClick(View view, int position) {

        // With personalityCount 5, position 0 is the first header, 1 to 5 are allOptions 0 to 4, 6
        // is the hobby header and 7 onward are allOptions 5 onward, hence the offsets of 1 and 2.
        if (position > personalityCount) {

            // The hobby header itself sits at personalityCount + 1.
            if (position < personalityCount + 2) {
                return;
            }

            PropertyOption property = allOptions.get(position - 2);

            boolean selected = property.selected;

            if (selected) {
                property.selected = false;

                selectedHobbies.remove(property);
            } else {

                // At three hobbies a further pick only shows a toast; deselecting is always
                // allowed.
                if (selectedHobbies.size() >= 3) {
                    showToast(R.string.user_tags_hobby_max_selected_hint);
                } else {
                    property.selected = true;

                    selectedHobbies.add(property);
                }
            }

            headers[1].title = getString(R.string.user_tags_hobby_header_title, selectedHobbies.size(), 3);

        } else {

            if (position <= 0) {
                return;
            }

            PropertyOption property = allOptions.get(position - 1);

            boolean selected = property.selected;

            if (selected) {
                property.selected = false;

                selectedPersonalities.remove(property);
            } else {

                // Same limit of three for personalities.
                if (selectedPersonalities.size() >= 3) {
                    showToast(R.string.user_tags_hobby_max_selected_hint);
                } else {
                    property.selected = true;

                    selectedPersonalities.add(property);
                }
            }

            headers[0].title = getString(R.string.user_tags_sub_header_title, selectedPersonalities.size(), 3);
        }

        // Redraws all rows so headers and selection marks match the toggled state.
        tagAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemLongPress(View view, int position) {
    }

    private static ArrayNode toIdArray(List<PropertyOption> options) {
        // Starts from a parsed empty JSON array; a null or empty list yields [], and ids 4 and 9
        // yield [4,9].
        ArrayNode node = JsonHelper.getInstance().parseJson("[]", ArrayNode.class);

        int size = options == null ? 0 : options.size();

        for (int i = 0; i < size; i++) {
            node.add(options.get(i).id);
        }

        return node;
    }

    /**
     * Flags and collects each target whose id appears in sources; nothing caps the count at three,
     * and an id listed twice in sources adds the target twice.
     */
    private static void markSelected(PropertyOption[] sources, List<PropertyOption> targets, List<PropertyOption> out) {
        if (ArrayUtil.isEmpty(sources)) {
            return;
        }

        int size = targets == null ? 0 : targets.size();

        for (int i = 0; i < size; i++) {
            PropertyOption property = targets.get(i);

            for (int j = 0; j < sources.length; j++) {
                if (property.id == sources[j].id) {
                    out.add(property);

                    property.selected = true;
                }
            }
        }
    }
}
