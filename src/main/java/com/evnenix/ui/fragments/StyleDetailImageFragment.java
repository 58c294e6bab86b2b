/*
 * Shows one style image with an optional model-height caption and reports its position to the host
 * activity when the image is tapped. newInstance packs the URL, height text and position into the
 * arguments. onCreate reads them back and takes the host as listener, then onCreateView binds the
 * views and fills them. The host must implement the nested listener interface, or onCreate throws.
 */
package com.evnenix.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.evnenix.R;

/**
 * スタイル詳細画面の画像Fragment
 * {@link StyleDetailImageFragment.OnStyleDetailImageFragmentListener}
 * インターフェースを使用してホストActivityと通信します。
 */
public class StyleDetailImageFragment extends BaseFragment {

  /**
   * These keys are shared by newInstance and onCreate. Changing one side alone would leave the
   * matching field null or 0.
   */
  private static final String ARG_ITEM_IMAGE_URL = "itemImageUrl";
  private static final String ARG_HEIGHT = "modelHeight";
  private static final String ARG_POSITION = "position";

  @BindView(R.id.image)
  ImageView image;

  @BindView(R.id.height)
  TextView height;

  private String imageUrl;
  private String modelHeight;
  private int position;
  private Unbinder unbinder;

  private OnStyleDetailImageFragmentListener listener;

  /**
   * 指定された画像URL、モデル身長で新しいフラグメントインスタンスを作成します
   *
   * @param imageUrl イメージのURL
   * @param height モデル身長
   * @param position 位置
   * @return StyleDetailImageFragment
   */
  public static StyleDetailImageFragment newInstance(String imageUrl, String height, int position) {
    StyleDetailImageFragment fragment = new StyleDetailImageFragment();
    Bundle args = new Bundle();
    args.putString(ARG_ITEM_IMAGE_URL, imageUrl);
    args.putString(ARG_HEIGHT, height);
    args.putInt(ARG_POSITION, position);
    // The values travel in the arguments Bundle rather than in fields, so the framework can
    // restore them when it recreates the fragment through its no-argument constructor.
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * 画像をGlideで表示する。モデル身長を表示する
   */
  private void bindImageAndHeight() {
    // Glide loads the URL asynchronously into the image, and dontAnimate skips the transition so
    // the picture appears without a fade.
    Glide.with(getActivity())
      .load(imageUrl)
      .dontAnimate()
      .into(image);

    // The caption shows only for a non-empty height other than the literal "nullcm". For example,
    // "160cm" is formatted into the style_detail_height string and shown, while null, "" and
    // "nullcm" all hide it.
    if (modelHeight != null) {
      if (modelHeight.isEmpty()) {
        this.height.setVisibility(View.GONE);
      } else {
        if (modelHeight.equals("nullcm")) {
          this.height.setVisibility(View.GONE);
        } else {
          this.height.setVisibility(View.VISIBLE);
          this.height.setText(getString(R.string.style_detail_height, modelHeight));
        }
      }
    } else {
      this.height.setVisibility(View.GONE);
    }
    image.setOnClickListener((v) -> onImageClicked(v));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    try {
      // requireActivity throws IllegalStateException if the fragment is not attached. A host
      // without the interface fails here, with the activity named in the message.
      listener = (OnStyleDetailImageFragmentListener) requireActivity();
    } catch (ClassCastException e) {
      throw new ClassCastException(requireActivity().toString() + " must implement OnStyleDetailImageFragmentListener");
    }

    // Without arguments the fields keep their defaults: the URL and height are null, the caption
    // is hidden, and a tap reports position 0.
    if (getArguments() != null) {
      imageUrl = getArguments().getString(ARG_ITEM_IMAGE_URL);
      modelHeight = getArguments().getString(ARG_HEIGHT);
      position = getArguments().getInt(ARG_POSITION);
    }
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View rootView = inflater.inflate(R.layout.fragment_detail_image, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    // This must run after ButterKnife.bind, because it writes to the bound image and height views.
    bindImageAndHeight();

    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * 画像のクリック処理
   * @param v ビュー
   */
  private void onImageClicked(View v) {
    // Reports the position passed to newInstance, not anything derived from the view.
    listener.onPositionSelected(position);
  }

  /**
   * スタイル詳細画面の画像Fragmentのリスナー
   */
  public interface OnStyleDetailImageFragmentListener {
    void onPositionSelected(int position);
  }
}
