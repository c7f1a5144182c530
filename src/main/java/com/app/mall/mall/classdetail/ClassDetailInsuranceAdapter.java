/*
 * Lists the insurance options of a product, one row per InsuranceShowInfo showing its name. A tap
 * either opens the in-app insurance info screen for one fixed insurance number, passing the
 * product's itemNo and regionId, or opens that insurance's notice page route titled with its name.
 * Row views are found through ButterKnife when each holder is built.
 */
package com.app.mall.mall.classdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.RouteNavigator;
import com.app.core.utils.UserActionLog;
import com.app.mall.LayoutIds;
import com.app.mall.entity.InsuranceShowInfo;
import com.app.mall.insurance.InsuranceInfoActivity;

import java.util.List;

public class ClassDetailInsuranceAdapter extends RecyclerView.Adapter<ClassDetailInsuranceAdapter.ViewHolder> {

    private List<InsuranceShowInfo> insurances;
    private Context context;
    private String itemNo;
    private int regionId;

    /**
     * Created by the activity's bindInsurance with the parsed list, which is stored as the same
     * reference.
     */
    ClassDetailInsuranceAdapter(Context context, List<InsuranceShowInfo> insuranceShowInfos, String itemNo, int regionId) {
        this.context = context;
        this.insurances = insuranceShowInfos;
        this.itemNo = itemNo;
        this.regionId = regionId;
    }

    @Override
    public int getItemCount() {
        return insurances == null ? 0 : insurances.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // The item and name are final so the click listener can capture them; a recycled row gets
        // a fresh listener each time it is bound.
        final InsuranceShowInfo insurance = insurances.get(i);
        final String name = insurance.getInsuranceName();
        holder.insuranceName.setText(name);
        holder.rlInsuranceClassDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String insuranceNo = insurance.getInsuranceNo();
                // Only the one fixed insurance number logs a click and opens the info screen;
                // every other number opens its notice URL.
                if(insuranceNo.equals("BGTFX")){
                    UserActionLog.recordAction(ClassDetailInsuranceAdapter.this.context, "Click_insurance", "productdetail_page");
                    InsuranceInfoActivity.launch(ClassDetailInsuranceAdapter.this.context, ClassDetailInsuranceAdapter.this.itemNo, ClassDetailInsuranceAdapter.this.regionId, insuranceNo);
                }else{
                    RouteNavigator.openInformWebPage(insurance.getNoticeUrl(),name);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_class_type_detail_insurance, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView insuranceName;
        RelativeLayout rlInsuranceClassDetail;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills insuranceName and rlInsuranceClassDetail through the matching ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }
}
