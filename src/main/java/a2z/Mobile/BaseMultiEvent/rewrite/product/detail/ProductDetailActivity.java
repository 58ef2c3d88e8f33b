/*
 * Shows one product's details. onCreate builds a presenter over the encrypted event database and
 * the event preferences and attaches it, and the view methods showProduct and showBooth fill in
 * the title, booth line, image, type and description. getBundle narrows the intent extras to a
 * product parcel or a product id, which both the presenter and the analytics calls read. Taps
 * toggle the exhibitor favorite, open the image viewer or open the exhibitor profile. A favorite
 * toggle sets the updated flag, which survives recreation through saved state and is returned as
 * RESULT_OK on finish.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.detail;

import a2z.Mobile.BaseMultiEvent.util.NetworkUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsLogger;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AppBarActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Product;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.photobooth.PhotosActivity;
import a2z.Mobile.BaseMultiEvent.widget.DetailWebView2;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;

public class ProductDetailActivity extends AppBarActivity implements ProductDetailContract.ProductDetailView {

    /**
     * These views are injected by ButterKnife.bind in onCreate and stay null before it runs.
     */
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_subtitle)
    TextView itemSubtitle;
    @BindView(R.id.exhibitor_name)
    TextView exhibitorName;
    @BindView(R.id.exhibitor_booth)
    TextView exhibitorBooth;
    @BindView(R.id.exhibitor_star)
    AppCompatCheckBox exhibitorStar;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.product_short_desc)
    TextView productShortDesc;
    @BindView(R.id.product_short_desc_card)
    CardView productShortDescCard;
    @BindView(R.id.product_image)
    ImageView productImage;
    @BindView(R.id.product_type)
    TextView productType;
    @BindView(R.id.product_type_label)
    TextView productTypeLabel;
    @BindView(R.id.item_booth)
    CardView itemBooth;
    @BindView(R.id.product_webview)
    DetailWebView2 productWebview;
    @BindView(R.id.product_detail_card)
    CardView productDetailCard;
    @BindView(R.id.product_type_card)
    CardView productTypeCard;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.expanded_titlebar)
    LinearLayout expandedTitlebar;

    ProductDetailContract.ProductDetailPresenter presenter;
    /**
     * Shared placeholder shown while an image loads, when loading fails, and when the product has
     * no image at all.
     */
    IconicsDrawable placeholderIcon;
    /**
     * Set by showProduct and showBooth; the star and booth clicks read it.
     */
    private Booth booth;
    /**
     * Set by showProduct and saved across recreation; the image click needs it to pick a URL.
     */
    private Product product;
    /**
     * Template taking a numeric product id and an event id; showProduct replaces it with the
     * filled-in URL.
     */
    private String productUrlFormat = "http://www.events.example/mobileproduct.aspx?productid=%d&eventid=%s";
    /**
     * True once the favorite star was tapped; saved across recreation and turned into a RESULT_OK
     * result on finish.
     */
    private boolean updated;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarHeight = 0;
        placeholderIcon = new IconicsDrawable(this)
                .icon(FontAwesome.Icon.faw_cube)
                .colorRes(R.color.pink_swan);
        // The layout must be set and bound before applyThemeColors and setupToolbar, which both
        // use bound views.
        setContentView(R.layout.product_detail);
        ButterKnife.bind(this);
        applyThemeColors();
        setupToolbar();
        // If the event database cannot be opened, presenter stays null. onDestroy and onRestart
        // check for null.
        try {
            presenter = new ProductDetailPresenterImpl(
                    EventDatabaseManager.getInstance(this)
                            .openEncryptedEvent(getEventId()),
                    PreferenceStore.getInstance(this).getPrefs(getEventId()),
                    PreferenceStore.getInstance(this).getPrefs(getEventId())
            );
            presenter.attachView(this, getBundle());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Restores state written by onSaveInstanceState; keys never written leave the defaults of
        // a null product and false.
        if (savedInstanceState != null && savedInstanceState.containsKey("product"))
            this.product = savedInstanceState.getParcelable("product");
        if (savedInstanceState != null && savedInstanceState.containsKey("updated"))
            this.updated = savedInstanceState.getBoolean("updated");
    }

    @Override
    public void onStarted() {
        productTypeLabel.setText(getLocalizedText(6461));
    }

    private void setupToolbar() {
        // The activity itself is registered as the offset listener; its onOffsetChanged does
        // nothing.
        appbar.addOnOffsetChangedListener(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void applyThemeColors() {
        // One theme color tints the status bar (darkened), both title bars and the toolbar.
        int theme = AppSettingsManager.getInstance().getColor("ThemeColor");
        setStatusBarColor(darkenColor(theme));
        expandedTitlebar.setBackgroundColor(theme);
        appbar.setBackgroundColor(theme);
        toolbar.setBackgroundColor(theme);
        toolbar.setTitleTextAppearance(this, R.style.SessionDetailsTitle);
        toolbar.setSubtitleTextAppearance(this, R.style.SessionDetailsSubtitleToolbar);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    }

    @Override
    public void showMessage(int resource) {
        Snackbar.make(mainContent, getLocalizedText(resource), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outstate) {
        super.onSaveInstanceState(outstate);
        // updated is written only when true, since an absent key already restores as false.
        if (product != null) outstate.putParcelable("product", product);
        if (updated) outstate.putBoolean("updated", updated);
    }

    @Override
    public void showProduct(final Product product, Booth booth, String productType) {
        // booth must not be null, because its favorite state sets the star below.
        this.booth = booth;
        this.product = product;
        itemTitle.setText(product.name());
        String companyName = String.format("%s%s", getLocalizedText(6349), product.boothNumber());
        // The subtitle reads as the company name, a bullet, then a localized prefix followed by
        // the booth number.
        String subtitle = String.format("%s \u2022 %s", product.companyName(), companyName);
        toolbar.setSubtitle(subtitle);

        itemSubtitle.setText(subtitle);

        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(product.name());

        exhibitorName.setText(product.companyName());
        String booth_num = String.format("%s%s", getLocalizedText(6348), product.boothNumber());
        exhibitorBooth.setText(booth_num);
        exhibitorStar.setChecked(booth.isFavorite());
        setCheckBoxTint(exhibitorStar, AppSettingsManager.getInstance().getColor("ThemeColor"),
                AppSettingsManager.getInstance().getColor("ThemeColor"));
        // The thumbnail is preferred over the full image. With neither, the placeholder is shown
        // and the short description card stops accepting taps.
        if (!TextUtils.isEmpty(product.thumbnailUrl())) {
            Picasso.with(this)
                    .load(product.thumbnailUrl())
                    .placeholder(placeholderIcon)
                    .error(placeholderIcon)
                    .into(productImage);
        } else if (!TextUtils.isEmpty(product.imageUrl())) {
            Picasso.with(this)
                    .load(product.imageUrl())
                    .placeholder(placeholderIcon)
                    .error(placeholderIcon)
                    .into(productImage);
        } else {
            productImage.setImageDrawable(placeholderIcon);
            productShortDescCard.setClickable(false);
        }
        // The image has no measured size until layout, so the indent is computed in a layout
        // listener.
        productImage.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first, so the indent is applied once rather than on every later
                        // layout pass.
                        productImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int heightInPixels = productImage.getMeasuredHeight();
                        int widthInPixels = productImage.getMeasuredWidth();
                        indentShortDesc(heightInPixels, widthInPixels, product);
                    }
                });
        // An empty or null type hides the whole type card.
        if (TextUtils.isEmpty(productType)) {
            productTypeCard.setVisibility(View.GONE);
        } else {
            ProductDetailActivity.this.productType.setText(productType);
        }
        // After this the field holds the finished page URL rather than the template.
        productUrlFormat = String.format(productUrlFormat, product.id(), getEventId());
        // An inline HTML description is loaded with the app's asset folder as its base. Without
        // one, the web page is loaded only when online; otherwise the detail card is hidden.
        if (!TextUtils.isEmpty(product.description())) {
            productWebview.loadDataWithBaseURL(
                    "file:///android_asset/", product.description(), "text/html", "utf-8", null);
        } else if (NetworkUtils.isOnline()) {
            productWebview.loadUrl(productUrlFormat);
        } else {
            productDetailCard.setVisibility(View.GONE);
        }
        AnalyticsLogger.getInstance().logUiAction("ProductName=" + product.name() + "&ProductID=" + product.id(),
                "PRODUCT_DISPLAY", "ProductDetails", product.boothId(), 0, 0, "");
    }

    /**
     * Wraps the short description beside the image: its first lines get a left margin as wide as
     * the image, and later lines use the full width.
     */
    private void indentShortDesc(int heightInPixels, int widthInPixels, Product product) {
        if (TextUtils.isEmpty(product.shortDescription())) return;
        SpannableString productDesc = new SpannableString(product.shortDescription());
        // The span ends one character before the end of the text.
        int end = product.shortDescription().length() - 1;
        Rect lineRect = new Rect();
        productShortDesc.getPaint().getTextBounds(product.shortDescription(), 0, 1, lineRect);
        float lineHeight = productShortDesc.getPaint().getFontSpacing();
        // Number of text lines beside the image, truncated: an image 300 px tall with 45 px font
        // spacing gives 6.66, so 6 lines are indented.
        int lines = (int) (heightInPixels / lineHeight);
        // The indent is the image width plus 10 px, for example 250 px for a 240 px wide image.
        productDesc.setSpan(new HangingIndentSpan(lines, widthInPixels + 10), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        productShortDesc.setText(productDesc);
    }

    @Override
    public void showBooth(Booth booth) {
        this.booth = booth;
        // Only the star is refreshed; the rest of the screen keeps what showProduct drew.
        exhibitorStar.setChecked(booth.isFavorite());
    }

    @Override
    public Bundle getBundle() {
        // get data passed to intent
        Bundle rawBundle;
        // Missing extras give an empty bundle, so callers find neither key.
        if (getIntent().getExtras() == null)
            rawBundle = new Bundle();
        else {
            rawBundle = getIntent().getExtras();
        }
        // Only the product parcel and the product id are copied; every other extra is dropped.
        Bundle bundle = new Bundle();
        if (rawBundle.containsKey("product")) {
            bundle.putParcelable("product", (Product) rawBundle.getParcelable("product"));
        }
        if (rawBundle.containsKey("productid")) {
            bundle.putInt("productid", rawBundle.getInt("productid"));
        }
        return bundle;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detach();
    }

    @OnClick({
            R.id.exhibitor_star,
            R.id.product_short_desc_card,
            R.id.item_booth
    })
    public void onClick(final View view) {
        String analytics_action;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.exhibitor_star:
                // A checkbox has already toggled when its click arrives, so isChecked is the new
                // favorite state. Marking updated makes finish report RESULT_OK.
                updated = true;
                presenter.setBoothFavorite(booth, exhibitorStar.isChecked());
                analytics_action = exhibitorStar.isChecked() ? "AddToExpoPlan" : "RemoveFromExpoPlan";

                bundle = getBundle();
                int productId;

                // A full product parcel wins over the bare id; with neither key present, getInt
                // returns 0.
                if (bundle.containsKey("product"))
                    productId = ((Product) bundle.getParcelable("product")).id();
                else
                    productId = bundle.getInt("productid");

                AnalyticsTracker.getInstance(this)
                        .insertRow(AnalyticsEventBuilder
                                .builder()
                                .action(analytics_action)
                                .table("ProductDetail")
                                .details(AnalyticsEventBuilder.formatDetails("ProductDetail", "ProductID", productId))
                                .itemId(String.valueOf(booth.id()))
                                .build());
                // Adding and removing go to different logger calls with different arguments.
                if (exhibitorStar.isChecked()) {
                    AnalyticsLogger.getInstance().logAddToExpoPlan("ProductDetails",
                            booth.id(), booth.companyId(), "ProductDetails");
                } else
                    AnalyticsLogger.getInstance().logUiAction("(null)", "REMOVEFROMEXPOPLAN",
                            "ProductDetails", booth.id(), booth.companyId(), 0, "ProductDetails");
                break;
            case R.id.product_short_desc_card:
                // Nothing opens without a product or without any image URL.
                if (product == null || (TextUtils.isEmpty(product.thumbnailUrl()) && TextUtils.isEmpty(product.imageUrl()))) return;
                ArrayList<String> strings = new ArrayList<>();
                // The viewer gets the full image when there is one, else the thumbnail. This is
                // the reverse of the display preference in showProduct.
                strings.add(!TextUtils.isEmpty(product.imageUrl()) ? product.imageUrl() : product.thumbnailUrl());
                Intent imageIntent = new Intent(this, PhotosActivity.class);
                imageIntent.putStringArrayListExtra("urls", strings);
                imageIntent.putExtra("start", 0);
                startActivity(imageIntent);

                break;
            case R.id.item_booth:
                Intent intentBooth = new Intent(this, ExhibitorProfileActivity.class);
                // Passes the booth shown here; started for a result with request code 22 and
                // custom open animations.
                intentBooth.putExtra("animate_exit", true);
                intentBooth.putExtra("booth", booth);
                startActivityForResult(intentBooth, 22);
                overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
                break;
        }
    }

    @Override
    public void finish() {
        // setResult must run before super.finish for the result to reach the calling activity.
        setResultIfUpdated();
        super.finish();
    }

    private void setResultIfUpdated() {
        // Without a favorite change no result is set here.
        if (updated) {
            Intent intent = new Intent();
            intent.putExtra("updated", true);
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reattaches with the same narrowed extras each time the activity returns from being
        // stopped.
        if (this.presenter != null) this.presenter.attachView(this, getBundle());
    }

    @Override
    protected void onLaunch() {
        int productId;
        Bundle bundle = getBundle();

        if (bundle.containsKey("product"))
            productId = ((Product) bundle.getParcelable("product")).id();
        else
            productId = bundle.getInt("productid");

        // Logs a load row; the referrer extra is optional and becomes an empty string when absent.
        AnalyticsTracker.getInstance(this)
                .insertRow(AnalyticsEventBuilder
                        .builder()
                        .action("Load")
                        .table("ProductDetail")
                        .details(AnalyticsEventBuilder.formatDetails("ProductDetail", "ProductID", productId))
                        .referrer(getIntent().hasExtra("referrer") ?
                                getIntent().getStringExtra("referrer") : "")
                        .itemId(String.valueOf(productId))
                        .build());
    }

    /**
     * Leading margin span that indents only the first lineCount lines of its paragraph by indent
     * pixels, leaving an empty area beside the image.
     */
    private static class HangingIndentSpan implements LeadingMarginSpan.LeadingMarginSpan2 {

        private int indent;
        private int lineCount;

        HangingIndentSpan(
                int lines,
                int indent) {
            this.indent = indent;
            this.lineCount = lines;
        }

        @Override
        public int getLeadingMargin(boolean first) {
            // For LeadingMarginSpan2, first is true for the first getLeadingMarginLineCount lines,
            // so those lines get the indent and later lines get none.
            return first ? indent : 0;
        }

        /**
         * Draws nothing, so the margin is only blank space.
         */
        @Override
        public void drawLeadingMargin(
                Canvas c,
                Paint p,
                int x,
                int dir,
                int top,
                int baseline,
                int bottom,
                CharSequence text,
                int start,
                int end,
                boolean first,
                Layout layout
        ) {

        }

        @Override
        public int getLeadingMarginLineCount() {
            return lineCount;
        }
    }
}
