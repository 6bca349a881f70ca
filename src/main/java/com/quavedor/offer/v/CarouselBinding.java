package com.quavedor.offer.v;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import space.electra.R;
import com.quavedor.offer.OfferResourceIds;

import java.util.Objects;

import me.relex.circleindicator.CircleIndicator3;

public final class CarouselBinding implements ViewBinding {
    private final View rootView;
    public final ViewPager2 pager;
    public final CircleIndicator3 pagingIndicator;
    public final ConstraintLayout viewPagerFullWidthParent;

    private CarouselBinding(View view, ViewPager2 viewPager2, CircleIndicator3 circleIndicator3, ConstraintLayout constraintLayout) {
        this.rootView = view;
        this.pager = viewPager2;
        this.pagingIndicator = circleIndicator3;
        this.viewPagerFullWidthParent = constraintLayout;
    }

    /**
     * Throws NullPointerException naming the first required view that is absent. id always holds
     * the ID last looked up, so the message points at the failing view.
     */
    public static CarouselBinding bind(View view) {
        int id = OfferResourceIds.pager;
        ViewPager2 viewPager2 = (ViewPager2) view.findViewById(id);
        if (viewPager2 != null) {
            id = OfferResourceIds.pagingIndicator;
            CircleIndicator3 circleIndicator3 = (CircleIndicator3) view.findViewById(id);
            if (circleIndicator3 != null) {
                id = OfferResourceIds.viewPagerFullWidthParent;
                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(id);
                if (constraintLayout != null) {
                    return new CarouselBinding(view, viewPager2, circleIndicator3, constraintLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates straight into the parent and binds from it, so the parent becomes the root and must
     * not be null. All three views are searched for within it.
     */
    public static CarouselBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.carousel_base, viewGroup);
        return bind(viewGroup);
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
