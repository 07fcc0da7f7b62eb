/*
 * Fills the home screen list with one row per HomeCategory. Each row shows a title, a "more" link
 * and a horizontal inner list. onBindViewHolder picks the online or offline binder from the
 * isOnline flag set through setOnline. Each binder then picks the inner SingleAdapter, item layout
 * and item view model from the category's type string. The "more" link opens the online or offline
 * view-more activity with the row's name and position. The nested header holder wraps a ViewPager
 * whose book-cover pages advance on their own every five seconds and open the book's EPUB in
 * FolioReader when tapped.
 */
package com.telnelio.isadanislam.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.base.view.SingleAdapter;
import com.telnelio.isadanislam.model.Book;
import com.telnelio.isadanislam.model.HomeCategory;
import com.telnelio.isadanislam.util.AppUtil;
import com.telnelio.isadanislam.util.EpubUtil;
import com.telnelio.isadanislam.view.activity.ListBookViewMoreOfflineActivity;
import com.telnelio.isadanislam.view.activity.ListBookViewMoreOnlineActivity;
import com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM;
import com.telnelio.isadanislam.viewmodel.item.ItemBookOnlineVM;
import com.telnelio.isadanislam.viewmodel.item.ItemCategoryOfflineVM;
import com.telnelio.isadanislam.viewmodel.item.ItemQuoteVM;
import com.folioreader.FolioReader;
import com.folioreader.model.HighLight;
import com.folioreader.model.locators.ReadLocator;
import com.folioreader.util.OnHighlightListener;
import com.folioreader.util.ReadLocatorListener;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class ItemHomeAdapter extends RecyclerView.Adapter<ItemHomeAdapter.BaseViewHolder> {
    public final static int ITEM_NORMAL = 1;
    public final static int ITEM_FEATURE = 2;
    private Context context;
    private ArrayList<HomeCategory> listData;
    private boolean isOnline;
    private int posSongItem = -1;
    /**
     * The constructor replaces this with the FOLIO_PORT integer resource, and openEpub hands it to
     * FolioReader before the first book opens from a header page.
     */
    private int folioPort = 8072;

    public ItemHomeAdapter(Context context, ArrayList<HomeCategory> listData) {
        this.listData = listData;
        this.context = context;
        folioPort = context.getResources().getInteger(R.integer.FOLIO_PORT);
    }

    /**
     * Only read during binding, so rows already on screen keep their old binding until the list
     * rebinds them, e.g. after notifyDataSetChanged.
     */
    public void setOnline(boolean online) {
        isOnline = online;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated from item_home_row into a ViewHolder, whose constructor wires the
        // inner list once.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (isOnline) {
            bindViewOnline(holder, position);
        } else {
            bindViewOffline(holder, position);
        }
    }

    private void bindViewOnline(@NonNull final BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ViewHolder instances.
        ViewHolder vh = (ViewHolder) holder;
        HomeCategory homeCategory = listData.get(position);
        // A null entry leaves the recycled holder showing whatever row it last displayed.
        if (homeCategory != null) {
            vh.tvName.setText(homeCategory.name);
            // A recycled holder may come from the quotes row, which hides the link.
            vh.tvMore.setVisibility(View.VISIBLE);
            if ("category".equals(homeCategory.type)) {
                // Category rows set the "more" text and drop any click listener of a recycled row.
                vh.rcvData.setAdapter(new SingleAdapter(context, R.layout.item_category_type_1_offline, homeCategory.getListCategory(), ItemCategoryOfflineVM.class));
                vh.tvMore.setText(homeCategory.more);
                vh.tvMore.setOnClickListener(null);
            } else {
                // In online mode "New Articles" rows still use the offline book layout and the
                // offline view-more screen. Any type string other than "category", "New Articles"
                // or "Quotes" gets item_book_grid_home_online and ListBookViewMoreOnlineActivity.
                if ("New Articles".equals(homeCategory.type)) {
                    vh.rcvData.setAdapter(new SingleAdapter(context, R.layout.item_book_grid_home_offline, homeCategory.getListBooks(), ItemBookOfflineVM.class));
                    setOnClickViewMoreOffline(vh.tvMore, homeCategory.name, position);
                } else if ("Quotes".equals(homeCategory.type)) {
                    vh.rcvData.setAdapter(new SingleAdapter(context, R.layout.item_quote, homeCategory.getQuoteAsList(), ItemQuoteVM.class));
                    // The later call wins, so the link ends INVISIBLE: it is not drawn but still
                    // takes its space in the row.
                    vh.tvMore.setVisibility(View.GONE);
                    vh.tvMore.setVisibility(View.INVISIBLE);
                } else {
                    vh.rcvData.setAdapter(new SingleAdapter(context, R.layout.item_book_grid_home_online, homeCategory.getListBooks(), ItemBookOnlineVM.class));
                    setOnClickViewMoreOnline(vh.tvMore, homeCategory.name, position);
                }
            }
        }
    }

    private void bindViewOffline(@NonNull final BaseViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder;
            HomeCategory homeCategory = listData.get(position);
            if (homeCategory != null) {
                vh.tvName.setText(homeCategory.name);
                vh.tvMore.setVisibility(View.VISIBLE);
                if ("category".equals(homeCategory.type)) {
                    vh.rcvData.setAdapter(new SingleAdapter(context, R.layout.item_category_type_1_offline, homeCategory.getListCategory(), ItemCategoryOfflineVM.class));
                    vh.tvMore.setText(homeCategory.more);
                    vh.tvMore.setOnClickListener(null);
                } else {
                    if ("Quotes".equals(homeCategory.type)) {
                        vh.rcvData.setAdapter(new SingleAdapter(context, R.layout.item_quote, homeCategory.getQuoteAsList(), ItemQuoteVM.class));
                        vh.tvMore.setVisibility(View.GONE);
                        vh.tvMore.setVisibility(View.INVISIBLE);
                    } else {
                        vh.rcvData.setAdapter(new SingleAdapter(context, R.layout.item_book_grid_home_offline, homeCategory.getListBooks(), ItemBookOfflineVM.class));
                        setOnClickViewMoreOffline(vh.tvMore, homeCategory.name, position);
                    }
                }

            }
        } else {
            // A header holder gets the category's books as pager pages instead of an inner list.
            ViewHolderHeader headerHolder = (ViewHolderHeader) holder;
            HomeCategory homeCategory = listData.get(position);
            if (homeCategory != null) {
                headerHolder.setAdapter(homeCategory.getListBooks());
            }
        }

    }

    /**
     * The parameter named type receives the row position from the binders, so tapping "more" on
     * the third row sends KEY_TYPE 2 along with that row's name.
     */
    private void setOnClickViewMoreOnline(@NonNull TextView moreView, final String name, final int type) {
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt(ListBookViewMoreOnlineActivity.KEY_TYPE, type);
                bundle.putString(ListBookViewMoreOnlineActivity.KEY_NAME, name);
                AppUtil.startActivity(context, ListBookViewMoreOnlineActivity.class, bundle);
            }
        });
    }

    /**
     * Builds the same bundle as the online variant, but with ListBookViewMoreOfflineActivity's
     * keys, and starts that activity.
     */
    private void setOnClickViewMoreOffline(@NonNull TextView moreView, final String name, final int type) {
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt(ListBookViewMoreOfflineActivity.KEY_TYPE, type);
                bundle.putString(ListBookViewMoreOfflineActivity.KEY_NAME, name);
                AppUtil.startActivity(context, ListBookViewMoreOfflineActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 reports ITEM_FEATURE; positions 1, 2 and so on report ITEM_NORMAL.
        if (position != 0) {
            return ITEM_NORMAL;
        }
        return ITEM_FEATURE;
    }

    /**
     * A common base type, so onBindViewHolder accepts both the row holder and the header holder.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
        }
    }

    public class ViewHolder extends BaseViewHolder {
        TextView tvName;
        TextView tvMore;
        RecyclerView rcvData;

        public ViewHolder(View view) {
            super(view);
            tvMore = view.findViewById(R.id.tv_more);
            tvName = view.findViewById(R.id.tv_name);
            rcvData = view.findViewById(R.id.rcv_data);
            // Set once per holder, so rebinding a recycled row only swaps the inner adapter and
            // keeps the horizontal scrolling.
            rcvData.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
    }


    public class ViewHolderHeader extends BaseViewHolder {
        ViewPager viewPager;
        CircleIndicator circleIndicator;
        HeaderItemAdapter adapter;

        public ViewHolderHeader(@NonNull View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.viewPagger);
            circleIndicator = itemView.findViewById(R.id.circleIndicator);
        }


        /**
         * Each call builds a fresh pager adapter, links the indicator dots to the pager and starts
         * a slide timer.
         */
        public void setAdapter(ArrayList<Book> listData) {
            adapter = new HeaderItemAdapter(listData);
            viewPager.setAdapter(adapter);
            circleIndicator.setViewPager(viewPager);
            // Registering the indicator's observer keeps the dot count in step with later
            // notifyDataSetChanged calls on the pager adapter.
            adapter.registerDataSetObserver(circleIndicator.getDataSetObserver());

            adapter.setAutoSlide();
        }

        public class HeaderItemAdapter extends PagerAdapter implements OnHighlightListener, ReadLocatorListener {
            /**
             * Holds the cover of the page instantiated most recently. ViewPager also creates
             * neighbouring pages, so this need not be the page on screen.
             */
            public ImageView imageView;
            private ArrayList<Book> mListData;
            private FolioReader folioReader;
            /**
             * The no-argument Handler binds to the looper of the thread that builds the adapter,
             * so slide ticks run there, which is the main thread when built during binding.
             */
            private Handler handler = new Handler();
            private static final long DELAY = 5 * 1000;

            public HeaderItemAdapter(ArrayList<Book> listData) {
                this.mListData = listData;
            }

            @Override
            public int getCount() {
                return mListData.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final Book item = mListData.get(position);
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(R.layout.item_pager_header, container, false);

                imageView = view.findViewById(R.id.imageView);
                AppUtil.setImageFromAssets(imageView, item.getImage());
                // item is captured per page, so each cover opens its own book whichever page is
                // current.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openEpub(item);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the pending runnable stops auto sliding whenever the pager destroys any
                // page. The cast requires the root of item_pager_header to be a RelativeLayout.
                handler.removeCallbacks(runnable);
                container.removeView((RelativeLayout) object);
            }

            private Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Advances one page, wraps from the last page to the first, then reschedules
                    // itself. With three books the pages run 0, 1, 2, 0, … every five seconds.
                    // With an empty list last is -1, so neither branch moves the pager, but the
                    // timer keeps reposting.
                    int current = viewPager.getCurrentItem();
                    int last = mListData.size() - 1;
                    if (current < last) {
                        viewPager.setCurrentItem(++current);
                    } else if (current == last) {
                        viewPager.setCurrentItem(0);
                    }
                    handler.postDelayed(this, DELAY);
                }
            };

            public void setAutoSlide() {
                // Only the first tick is posted here; each later tick comes from the runnable
                // reposting itself.
                handler.postDelayed(runnable, DELAY);
            }

            private void openEpub(Book book) {
                // The reader is set up only on the first tap for this adapter; later taps reuse
                // the cached instance and go straight to opening the book.
                if (folioReader == null) {
                    folioReader = FolioReader.get();
                    // The port is set before the listeners are attached and before any book is
                    // opened.
                    folioReader.setPortNumber(folioPort);
                    folioReader = FolioReader.get()
                            .setOnHighlightListener(this)
                            .setReadLocatorListener(this);
                }
                setConfig();
                // EpubUtil turns the book's attachment name into an asset path, and the same path
                // is logged under the "epub_path" tag.
                folioReader.openBook(EpubUtil.getPathEpubFromAssets(book.getAttachment()));
                Log.e("epub_path", EpubUtil.getPathEpubFromAssets(book.getAttachment()));
            }

            @Override
            public void onHighlight(HighLight highlight, HighLight.HighLightAction type) {

            }

            private void setConfig() {

            }

            @Override
            public void saveReadLocator(ReadLocator readLocator) {

            }
        }
    }
}
