/*
 * Hosts the trading screen: two title tabs over a ViewPager2 that cannot be swiped, whose page 0
 * is OptionalFragment and page 1 is ExchangeFragment. onCreate binds the layout and wires the back
 * button, both tabs and the order-list link to TransactionMainClickListener in modes 0 to 3. It
 * then builds the fragment list and the FragmentAdapter. switchTab is the static helper that
 * restyles the two titles and moves the pager, with each tab index matching its page index.
 */
package com.pelrira.wallet.page.transaction;

import app.ui.TransactionMainClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrira.wallet.R;
import com.pelrira.wallet.databinding.ActivityTransactionMainBinding;

import java.util.ArrayList;

public class TransactionMainActivity extends AppCompatActivity {

    public ActivityTransactionMainBinding binding;
    /**
     * This same list object is handed to the adapter rather than copied, so both refer to one
     * instance; each fragment is created once, here in onCreate.
     */
    public final ArrayList fragments = new ArrayList();
    public FragmentAdapter pagerAdapter;

    /**
     * The selected title gets the theme color and the rounded white background, while the other
     * gets white text and no background; the pager moves without animation. An index other than 0
     * or 1 leaves both titles unselected and still passes that index to setCurrentItem.
     */
    public static void switchTab(TransactionMainActivity activity,int index){

        activity.binding.tvTitle1.setTextColor(activity.getResources().getColor(index == 0?R.color.theme_main:R.color.white));
        activity.binding.tvTitle1.setBackground(index == 0?activity.getResources().getDrawable(R.drawable.bg_white_round):null);

        activity.binding.tvTitle2.setTextColor(activity.getResources().getColor(index == 1?R.color.theme_main:R.color.white));
        activity.binding.tvTitle2.setBackground(index == 1?activity.getResources().getDrawable(R.drawable.bg_white_round):null);

        activity.binding.viewPager.setCurrentItem(index,false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor( R.color.theme_main);
        immersionBar.init();

        View view = getLayoutInflater().inflate(R.layout.activity_transaction_main, null, false);

        //逐个查找必需的子控件，缺失时抛出异常
        int viewId = R.id.ivBack;
        // Lookups are nested, and viewId is updated before each one, so the exception at the end
        // names the first missing child.
        ImageView ivBack = ViewBindings.findChildViewById(view, viewId);
        if (ivBack != null) {
            viewId = R.id.tvMyOrderList;
            TextView tvMyOrderList = ViewBindings.findChildViewById(view, viewId);
            if (tvMyOrderList != null) {
                viewId = R.id.tvTitle1;
                TextView tvTitle1 = ViewBindings.findChildViewById(view, viewId);
                if (tvTitle1 != null) {
                    viewId = R.id.tvTitle2;
                    TextView tvTitle2 = ViewBindings.findChildViewById(view, viewId);
                    if (tvTitle2 != null) {
                        viewId = R.id.view_pager;
                        ViewPager2 viewPager = ViewBindings.findChildViewById(view, viewId);
                        if (viewPager != null) {
                            LinearLayout root = (LinearLayout) view;
                            binding = new ActivityTransactionMainBinding(root, ivBack, tvMyOrderList, tvTitle1,
                                    tvTitle2, viewPager);
                            setContentView(root);

                            binding.ivBack.setOnClickListener(new TransactionMainClickListener(this,0));
                            binding.tvTitle1.setOnClickListener(new TransactionMainClickListener(this,1));
                            binding.tvTitle2.setOnClickListener(new TransactionMainClickListener(this,2));

                            // performClick runs tvTitle1's listener immediately, before the
                            // fragments and the adapter exist, so anything that listener does to
                            // the pager happens while the pager has no adapter.
                            binding.tvTitle1.performClick();

                            // Insertion order sets page order: index 0 is OptionalFragment and
                            // index 1 is ExchangeFragment, matching tvTitle1 and tvTitle2 in
                            // switchTab.
                            fragments.add(new OptionalFragment());
                            fragments.add(new ExchangeFragment());
                            pagerAdapter = new FragmentAdapter(this);
                            pagerAdapter.fragments = fragments;

                            // Swiping is turned off, so pages change only through code such as
                            // switchTab. An offscreen limit of 2 with two pages keeps both pages
                            // created and alive.
                            binding.viewPager.setUserInputEnabled(false);
                            binding.viewPager.setOffscreenPageLimit(2);
                            binding.viewPager.setAdapter(pagerAdapter);

                            binding.tvMyOrderList.setOnClickListener(new TransactionMainClickListener(this,3));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID left in viewId
        // into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

}
