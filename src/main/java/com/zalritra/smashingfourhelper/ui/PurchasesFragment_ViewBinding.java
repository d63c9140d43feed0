/*
 * Fills PurchasesFragment's sixteen view fields from an inflated layout and clears them again,
 * acting as the binder that ButterKnife.bind(this, view) uses for that fragment. The constructor
 * looks up each view by ID and casts it to the field's type. unbind nulls the same fields and may
 * be called only once.
 */
package com.zalritra.smashingfourhelper.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalritra.smashingfourhelper.R;

public class PurchasesFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value afterwards marks the bindings as cleared.
   */
  private PurchasesFragment target;

  public PurchasesFragment_ViewBinding(PurchasesFragment target, View source) {
    this.target = target;

    // Throws if the ID is absent from source or the view is not the expected type. The quoted text
    // names the field in that error.
    target.noAdsTitle = Utils.findRequiredViewAsType(source, R.id.no_ads_title, "field 'noAdsTitle'", TextView.class);
    target.noAdsPrice = Utils.findRequiredViewAsType(source, R.id.price_no_ads, "field 'noAdsPrice'", TextView.class);
    target.noAdsDescr = Utils.findRequiredViewAsType(source, R.id.description_no_ads, "field 'noAdsDescr'", TextView.class);
    target.noAdsLayout = Utils.findRequiredViewAsType(source, R.id.buy_no_ads, "field 'noAdsLayout'", LinearLayout.class);
    target.goodJobTitle = Utils.findRequiredViewAsType(source, R.id.good_job_title, "field 'goodJobTitle'", TextView.class);
    target.goodJobPrice = Utils.findRequiredViewAsType(source, R.id.price_good_job, "field 'goodJobPrice'", TextView.class);
    target.goodJobDescr = Utils.findRequiredViewAsType(source, R.id.description_good_job, "field 'goodJobDescr'", TextView.class);
    target.goodJobLayout = Utils.findRequiredViewAsType(source, R.id.buy_good_job, "field 'goodJobLayout'", LinearLayout.class);
    target.greatJobTitle = Utils.findRequiredViewAsType(source, R.id.great_job_title, "field 'greatJobTitle'", TextView.class);
    target.greatJobPrice = Utils.findRequiredViewAsType(source, R.id.price_great_job, "field 'greatJobPrice'", TextView.class);
    target.greatJobDescr = Utils.findRequiredViewAsType(source, R.id.description_great_job, "field 'greatJobDescr'", TextView.class);
    target.greatJobLayout = Utils.findRequiredViewAsType(source, R.id.great_job_layout, "field 'greatJobLayout'", LinearLayout.class);
    target.excellentJobTitle = Utils.findRequiredViewAsType(source, R.id.excellent_job_title, "field 'excellentJobTitle'", TextView.class);
    target.excellentJobPrice = Utils.findRequiredViewAsType(source, R.id.price_excellent_job, "field 'excellentJobPrice'", TextView.class);
    target.excellentJobDescr = Utils.findRequiredViewAsType(source, R.id.description_excellent_job, "field 'excellentJobDescr'", TextView.class);
    target.excellentJobLayout = Utils.findRequiredViewAsType(source, R.id.excellent_job_layout, "field 'excellentJobLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PurchasesFragment target = this.target;
    // A second unbind call fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binder no longer references the fragment once unbinding starts.
    this.target = null;

    target.noAdsTitle = null;
    target.noAdsPrice = null;
    target.noAdsDescr = null;
    target.noAdsLayout = null;
    target.goodJobTitle = null;
    target.goodJobPrice = null;
    target.goodJobDescr = null;
    target.goodJobLayout = null;
    target.greatJobTitle = null;
    target.greatJobPrice = null;
    target.greatJobDescr = null;
    target.greatJobLayout = null;
    target.excellentJobTitle = null;
    target.excellentJobPrice = null;
    target.excellentJobDescr = null;
    target.excellentJobLayout = null;
  }
}
