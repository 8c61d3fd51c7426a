/*
 * Displays one image whose URL arrives in the "img" string extra, loaded with CoverImageLoader; a
 * missing or empty extra shows the no-image view instead.
 */
package com.mivitra.handbook.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mivitra.handbook.databinding.ActivityImageViewBinding;
import com.mivitra.handbook.utils.CoverImageLoader;

import java.util.Objects;

public class ImageViewActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityImageViewBinding binding = ActivityImageViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imageViewBackBtn.setOnClickListener(view -> finish());

        // The null check comes first, so requireNonNull never throws here; it only satisfies null
        // analysis.
        if (getIntent().getStringExtra("img") != null && !Objects.requireNonNull(getIntent().getStringExtra("img")).isEmpty()) {
            CoverImageLoader.loadImage(this, getIntent().getStringExtra("img"), binding.imageViewImg);
            binding.imageViewNoImage.setVisibility(View.GONE);
            binding.imageViewImg.setVisibility(View.VISIBLE);
        } else {
            binding.imageViewImg.setVisibility(View.GONE);
            binding.imageViewNoImage.setVisibility(View.VISIBLE);
        }
    }
}
