/*
 * Two-sided purchase button that inflates a merged layout, caches its child views and exposes
 * setters for prices, old prices, sale percentage and per-side click listeners. After XML
 * inflation both halves start disabled, with the colored divider gone, the ribbon hidden and the
 * old prices struck through. A style method swaps backgrounds and colors and stores a divider
 * color, which enableButtons later paints onto the divider, so the style must be chosen before
 * enableButtons for the divider to match. showOldPrices and hideOldPrices toggle between old
 * prices and the ribbon, so the two are not shown together.
 */
package com.avast.android.subscription.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avast.android.batterysaver.common.R;
import com.avast.android.batterysaver.common.ResourceColors;

/**
 * Purchase view with a left and a right button.
 */
public class PurchaseButtonView extends FrameLayout {
    private FrameLayout ribbonLayout;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private TextView oldPriceLeftView;
    private TextView oldPriceRightView;
    private TextView leftPriceView;
    private TextView rightPriceView;
    private TextView salePercentsView;
    private LinearLayout divider;
    private View dividerColored;
    /**
     * Color that enableButtons paints onto the divider; set by applyInitialState and both style
     * methods.
     */
    private int dividerColor;

    public PurchaseButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PurchaseButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(21)
    public PurchaseButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        // With attachToRoot true the merge layout's children are added straight to this view, and
        // the lookups below search those children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.merge_purchase_button, this, true);
        ribbonLayout = (FrameLayout) view.findViewById(R.id.layout_ribbon);
        oldPriceLeftView = (TextView) view.findViewById(R.id.txt_old_price_left);
        oldPriceRightView = (TextView) view.findViewById(R.id.txt_old_price_right);
        leftPriceView = (TextView) view.findViewById(R.id.txt_left_price);
        rightPriceView = (TextView) view.findViewById(R.id.txt_right_price);
        salePercentsView = (TextView) view.findViewById(R.id.txt_year_sale_percents);
        divider = (LinearLayout) view.findViewById(R.id.divider);
        dividerColored = view.findViewById(R.id.divider_colored);
        leftLayout = (LinearLayout) view.findViewById(R.id.layout_left);
        rightLayout = (LinearLayout) view.findViewById(R.id.layout_right);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs after this view is inflated from XML, so the initial disabled state
        // depends on that path.
        applyInitialState();
    }

    private void applyInitialState() {
        // Both halves stay disabled until enableButtons is called.
        leftLayout.setEnabled(false);
        rightLayout.setEnabled(false);
        dividerColored.setVisibility(GONE);
        hideRibbon();

        // OR-ing keeps the existing paint flags while adding strike-through.
        oldPriceLeftView.setPaintFlags(oldPriceLeftView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        oldPriceRightView.setPaintFlags(oldPriceRightView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Same default divider color that applyDefaultStyle stores.
        dividerColor = ResourceColors.getColor(getContext(), R.color.bg_btn_purchased_enabled);
    }

    /**
     * Modifies this view to have default styling
     */
    public void applyDefaultStyle() {
        leftLayout.setBackgroundResource(R.drawable.bg_btn_purchase_left);
        rightLayout.setBackgroundResource(R.drawable.bg_btn_purchase_right);
        dividerColored.setBackgroundColor(ResourceColors.getColor(getContext(), R.color.purchase_button_divider));
        int colorSale = ResourceColors.getColor(getContext(), R.color.text_purchase_sale);
        oldPriceLeftView.setTextColor(colorSale);
        oldPriceRightView.setTextColor(colorSale);
        dividerColor = ResourceColors.getColor(getContext(), R.color.bg_btn_purchased_enabled);
    }

    /**
     * Modifies this view to look like it is on Christmas.
     */
    public void applyChristmasStyle() {
        leftLayout.setBackgroundResource(R.drawable.bg_btn_purchase_left_orange);
        rightLayout.setBackgroundResource(R.drawable.bg_btn_purchase_right_orange);
        dividerColored.setBackgroundColor(ResourceColors.getColor(getContext(), R.color.purchase_button_divider_orange));
        int colorSale = ResourceColors.getColor(getContext(), R.color.text_purchase_sale_christmas);
        oldPriceLeftView.setTextColor(colorSale);
        oldPriceRightView.setTextColor(colorSale);
        // Only stored here; the divider shows it on the next enableButtons call, not immediately.
        dividerColor = ResourceColors.getColor(getContext(), R.color.bg_btn_purchased_orange_enabled);
    }

    public void showRibbon() {
        ribbonLayout.setVisibility(VISIBLE);
    }

    public void hideRibbon() {
        // INVISIBLE keeps the ribbon's layout space, so toggling it does not shift neighboring
        // views.
        ribbonLayout.setVisibility(INVISIBLE);
    }

    public void enableButtons() {
        rightLayout.setEnabled(true);
        leftLayout.setEnabled(true);
        dividerColored.setVisibility(VISIBLE);
        showRibbon();
        // Paints the container divider, not dividerColored, whose background the style methods set
        // directly.
        divider.setBackgroundColor(dividerColor);
    }

    public void setLeftPrice(String priceText) {
        leftPriceView.setText(priceText);
    }

    public void setRightPrice(String priceText) {
        rightPriceView.setText(priceText);
    }

    public void setOldPriceLeft(String oldPriceText) {
        oldPriceLeftView.setText(oldPriceText);
    }

    public void setOldPriceRight(String oldPriceText) {
        oldPriceRightView.setText(oldPriceText);
    }

    public void setSalePercents(String salePercentsText) {
        salePercentsView.setText(salePercentsText);
    }

    /**
     * Set callback for when the left button is clicked
     */
    public void setOnLeftButtonClickListener(OnClickListener onClickListener) {
        leftLayout.setOnClickListener(onClickListener);
    }

    /**
     * Set callback for when the right button is clicked
     */
    public void setOnRightButtonClickListener(OnClickListener onClickListener) {
        rightLayout.setOnClickListener(onClickListener);
    }

    /**
     * Shows the old prices and hides the ribbon.
     */
    public void showOldPrices() {
        oldPriceLeftView.setVisibility(VISIBLE);
        oldPriceRightView.setVisibility(VISIBLE);
        hideRibbon();
    }

    /**
     * Hides the old prices and shows the ribbon.
     */
    public void hideOldPrices() {
        // GONE removes the old prices' space entirely, unlike the ribbon, which keeps its space
        // when hidden.
        oldPriceLeftView.setVisibility(GONE);
        oldPriceRightView.setVisibility(GONE);
        showRibbon();
    }
}
