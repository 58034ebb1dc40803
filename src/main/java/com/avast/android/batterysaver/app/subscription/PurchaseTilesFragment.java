package com.avast.android.batterysaver.app.subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.PurchaseFragment;

public class PurchaseTilesFragment extends PurchaseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With a null root, layout attributes on the tiles layout's top element are not applied
        // when it is inflated.
        View tiles = inflater.inflate(R.layout.part_fragment_purchase_tiles, null);
        setTileContent(tiles);
    }
}
