/*
 * Shows the current user's profile as a list and handles avatar and album changes. The adapter is
 * first filled from the session store, then from each user info response through
 * UserInfoSubscriber. A photo pick goes from UserBaseUploadPhotoFragment to the camera or
 * GallerySelectorActivity and comes back through onActivityResult. It ends in doUploadUserAvatar
 * after a square crop, or in doUploadUserAlbum. The fields userInfo, avatarOriginalFilePath and
 * avatarCropOutputFile carry state across these asynchronous steps, so userInfo must be set before
 * the avatar or album clicks or postUserVerify run.
 */
package com.cydetra.todayDating.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soundcloud.android.crop.Crop;
import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.activity.BaseActivity;
import com.cydetra.todayDating.activity.ClientSettingActivity;
import com.cydetra.todayDating.activity.GalleryHdActivity.Builder;
import com.cydetra.todayDating.activity.GallerySelectorActivity;
import com.cydetra.todayDating.activity.GlHomeActivity;
import com.cydetra.todayDating.activity.PayMemberActivity;
import com.cydetra.todayDating.activity.UserBaseInfoActivity;
import com.cydetra.todayDating.activity.UserBaseSignatureActivity;
import com.cydetra.todayDating.activity.UserConditionActivity;
import com.cydetra.todayDating.activity.UserTagsActivity;
import com.cydetra.todayDating.adapter.MasterAdapter;
import com.cydetra.todayDating.listener.UserMasterListener;
import com.cydetra.todayDating.dialog.UploadPhotoListener;
import com.cydetra.todayDating.dialog.UserBaseUploadPhotoFragment;
import com.cydetra.todayDating.holder.UserMasterAlbumBodyHolder;
import com.cydetra.todayDating.holder.UserMasterAlbumHeaderHolder;
import com.cydetra.todayDating.holder.UserMasterBodyHolder.UserMasterBodyData;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.model.Photo;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.network.callback.ErrorCallback;
import com.cydetra.todayDating.util.ArrayUtil;
import com.cydetra.todayDating.util.JsonHelper;
import com.cydetra.todayDating.util.StorageDirectory;

import java.io.File;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 用户信息
 *
 */
public class UserMasterFragment extends BaseFragment implements UserMasterListener,
    UploadPhotoListener {

  @ViewId(R.id.user_master_container) protected RecyclerView userMasterContainer;

  /**
   * The current user. It is set from the session store, replaced by UserInfoSubscriber on success
   * and re-read after request 1119. It must be non-null before the header avatar or album clicks
   * or postUserVerify.
   */
  protected UserInfo userInfo;
  protected MasterAdapter userMasterAdapter;

  /**
   * Source image path kept between activity results. It is set by uOnUploadFromCamera or by a
   * 11191 gallery result, then read by the crop in case 1123 and by the album upload in case 1124.
   */
  protected String avatarOriginalFilePath;
  /**
   * Crop destination. A new millisecond-named jpg in the "avatar" subdirectory is made each time a
   * crop starts.
   */
  protected File avatarCropOutputFile;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return onCreateViewWithTitleBar(inflater, container, R.layout.fragment_user_master);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The adapter reports header and body clicks to this fragment, which receives them through the
    // UserMasterListener methods below.
    userMasterAdapter = new MasterAdapter();
    userMasterAdapter.setListener(this);
    userMasterContainer.setAdapter(userMasterAdapter);
    userMasterContainer.addItemDecoration(new com.cydetra.todayDating.rely.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(GlSysApp.getInstance()).color(
        GlSysApp.getAppResources().getColor(R.color.recycler_flexible_divider_color)).build());
    userMasterContainer.setLayoutManager(
        new LinearLayoutManager(GlSysApp.getInstance(), LinearLayoutManager.VERTICAL, false));
    // When the store holds no user, the adapter gets no data until a postUserInfo response
    // arrives.
    userInfo = UserSessionStore.getInstance().getUser(GlSysApp.getInstance());
    if (userInfo != null) {
      uOnRefreshUserData(userInfo);
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Dispatches on request code. Codes 1123 and 1124 match the camera requests in
    // uOnUploadFromCamera, and Crop.REQUEST_CROP is the crop screen's result.
    switch (requestCode) {
      case 1119:
        // Result 11193 requests verification and then, like 11194, reloads the user from the
        // session store into the adapter.
        switch (resultCode) {
          case 11193:
            postUserVerify();
            break;
          case 11194:
            break;
          default:
            // return, not break, so any other result code skips the adapter reload.
            return;
        }
        userMasterAdapter.setUserInfo(userInfo = UserSessionStore.getInstance().getUser(GlSysApp.getInstance()));
        userMasterAdapter.notifyDataSetChanged();
        break;
      case 1120:
        if (data == null) {
          return;
        }
        // The "images" extra holds a JSON array of Photo and only the first entry is used. An
        // empty array or a null first entry ends handling before the masker changes.
        Photo[] photos = JsonHelper.getInstance()
            .fromJson(data.getStringExtra("images"), Photo[].class);
        if (ArrayUtil.isEmpty(photos)) {
          return;
        }
        if (photos[0] == null) {
          return;
        }
        // Masker state 10 is set before branching, so it is also set when resultCode is neither
        // 11191 nor 11192.
        pShowStateMasker(10);
        switch (resultCode) {
          // 11191 is the avatar source set in onHeaderAvatarClick, so the picked photo is cropped
          // square before upload. 11192 is the album source and uploads directly.
          case 11191:
            avatarOriginalFilePath = photos[0].path;
            GlSysApp.getInstance();
            avatarCropOutputFile = StorageDirectory.createSubDirectory("avatar")
                .getFile(String.format("%s.jpg", System.currentTimeMillis()));
            // The crop starts only when there is a source path and the output file was created.
            if (!TextUtils.isEmpty(avatarOriginalFilePath) && avatarCropOutputFile != null) {
              Uri source = Uri.fromFile(new File(avatarOriginalFilePath));
              Uri destination = Uri.fromFile(avatarCropOutputFile);
              Crop crop = Crop.of(source, destination).asSquare();
              crop.start(pGetActivity(), UserMasterFragment.this);
            }
            break;
          case 11192:
            doUploadUserAlbum(photos[0].path, -1);
            break;
          default:
            break;
        }
        break;
      case 1123:
        // The capture intent in uOnUploadFromCamera named avatarOriginalFilePath as EXTRA_OUTPUT,
        // so the camera's image is cropped from there into a fresh output file.
        if (resultCode == Activity.RESULT_OK) {
          GlSysApp.getInstance();
          avatarCropOutputFile = StorageDirectory.createSubDirectory("avatar")
              .getFile(String.format("%s.jpg", System.currentTimeMillis()));
          Uri source = Uri.fromFile(new File(avatarOriginalFilePath));
          Uri destination = Uri.fromFile(avatarCropOutputFile);
          Crop crop = Crop.of(source, destination).asSquare();
          crop.start(pGetActivity(), UserMasterFragment.this);
        }
        break;
      case 1124:
        // The album photo from the camera is uploaded as captured, without cropping.
        if (resultCode == Activity.RESULT_OK) {
          pShowStateMasker(10);
          doUploadUserAlbum(avatarOriginalFilePath, -1);
        }
        break;
      // A successful crop uploads the cropped file as the avatar. A cancelled or failed crop calls
      // postUserInfo(0) instead, which sets masker state 0 and reloads the user.
      case Crop.REQUEST_CROP:
        if (resultCode == Activity.RESULT_OK) {
          Uri uri = Crop.getOutput(data);
          if (uri != null) {
            String path = uri.getPath();
            doUploadUserAvatar(path);
          }
        } else {
          postUserInfo(0);
        }
        break;
      // Results 11221 and 11222 both request verification; any other code returns.
      case 1122:
        switch (resultCode) {
          case 11221:
          case 11222:
            postUserVerify();
            break;
          default:
            return;
        }
        break;
      default:
        break;
    }
  }

  /**
   * Each time the fragment becomes visible, user info is requested: with masker state 1 the first
   * time (isFirstVisible) and state 10 after that. Hiding does nothing.
   */
  @Override public void onHiddenChanged(boolean hidden) {
    if (!hidden) {
      if (isFirstVisible) {
        postUserInfo(1);
        isFirstVisible = false;
      } else {
        postUserInfo(10);
      }
    }
  }

  @Override public void onClick(View v) {
    // Only the toolbar message button is handled here; every other id goes on to
    // BaseFragment.onClick.
    switch (v.getId()) {
      case R.id.toolbar_main_message:
        GlHomeActivity.start((BaseActivity) pGetActivity(), GlHomeActivity.CHANNEL.MESSAGE);
        break;
      default:
        super.onClick(v);
        break;
    }
  }

  /**
   * Retry reloads user info with masker state 1, the same as the first visible load.
   */
  @Override public void onRetryPressed() {
    postUserInfo(1);
  }

  /**
   * 配置照片点击事件
   *
   * @param v view
   * @param position 位置
   */
  @Override public void onHeaderAvatarClick(View v, int position) {
    // The avatar can be set only once. The upload dialog opens with source 11191 only while avatar
    // is null; otherwise a toast says it cannot be edited.
    if (userInfo.avatar == null) {
      UserBaseUploadPhotoFragment photoFragment =
          (UserBaseUploadPhotoFragment) UserBaseUploadPhotoFragment.instantiate(pGetActivity(),
              UserBaseUploadPhotoFragment.class.getName());
      photoFragment.setListener(this);
      photoFragment.setUploadSource(11191);
      photoFragment.show(getFragmentManager(), UserBaseUploadPhotoFragment.class.getName());
    } else {
      showToast(R.string.activity_user_avatar_can_not_edit);
    }
  }

  @Override public void onHeaderMemberClick(View v, int position) {
    PayMemberActivity.start(this);
  }

  @Override public void onHeaderPercentClick(View v, int position) {
    UserBaseInfoActivity.startFromFragment(this);
  }

  @Override public void onHeaderAlbumClick(RecyclerView.ViewHolder viewHolder, int position) {
    if (viewHolder instanceof UserMasterAlbumHeaderHolder) {
      // The album is capped at five photos: at a length of 5 or more a toast is shown instead of
      // the upload dialog. imageList must be non-null.
      if (userInfo.imageList.length >= 5) {
        showToast(R.string.album_show_photo_limit);
        return;
      }
      UserBaseUploadPhotoFragment photoFragment =
          (UserBaseUploadPhotoFragment) UserBaseUploadPhotoFragment.instantiate(pGetActivity(),
              UserBaseUploadPhotoFragment.class.getName());
      photoFragment.setListener(this);
      photoFragment.setUploadSource(11192);
      photoFragment.show(getFragmentManager(), UserBaseUploadPhotoFragment.class.getName());
    } else if (viewHolder instanceof UserMasterAlbumBodyHolder) {
      // Adapter position is shifted down by one to index imageList, so position 1 opens image 0 in
      // the viewer.
      new Builder().setFace(Builder.FACE.SHOW)
          .setImages(Arrays.asList(userInfo.imageList))
          .setPosition(position - 1)
          .setBottom(2)
          .build(this);
    }
  }

  /**
   * body item list click action
   *
   * @param bodyData bodyData
   */
  @Override public void onBodyClick(UserMasterBodyData bodyData) {
    if (bodyData != null) {
      // Dispatches on the item's title string resource; a title that is not listed does nothing.
      switch (bodyData.titleResource) {
        case R.string.master_item_base_info:
          UserBaseInfoActivity.startFromFragment(this);
          break;
        case R.string.master_item_base_tag:
          UserTagsActivity.start(this);
          break;
        case R.string.master_item_base_action:
          UserConditionActivity.launch(this);
          break;
        case R.string.master_item_base_signature:
          UserBaseSignatureActivity.start(this);
          break;
        case R.string.master_item_base_setting:
          ClientSettingActivity.start((BaseActivity) pGetActivity());
          break;
        case R.string.master_item_base_member:
          PayMemberActivity.start(this);
          break;
      }
    }
  }

  @Override public void onBodyUserStatusClick() {
  }

  /**
   * Pushes the given user to the adapter and redraws the whole list rather than single rows.
   */
  protected void uOnRefreshUserData(UserInfo userInfo) {
    userMasterAdapter.setUserInfo(userInfo);
    userMasterAdapter.notifyDataSetChanged();
  }

  protected void doUploadUserAvatar(final String path) {
    // One millisecond timestamp goes both into the request and into MasterAvatarSubscriber, so
    // both use the same value.
    final long requestTicks = System.currentTimeMillis();
    pShowStateMasker(10);
    File cropAvatarFile = new File(path);
    // An OkHttp file body reads the file when the request is written, so the cropped file at path
    // must still exist then.
    RequestBody cropAvatarBody = RequestBody.create(MediaType.parse("image/jpg"), cropAvatarFile);
    ApiClient.getUserService()
        .postUserAvatar(requestTicks, cropAvatarBody)
        .compose(RxSchedulers.ioMainTransformer())
        .subscribe(new MasterAvatarSubscriber(this, requestTicks),
            new MasterAvatarErrorSubscriber(this));
  }

  protected void doUploadUserAlbum(String path, long linker) {
    // Chain: path to BitmapCompressFunc (JPEG bytes or null), then NonEmptyBytesFilter, then
    // AlbumUploadFunc (upload request carrying linker), then the master subscribers. If the filter
    // drops the bytes, no upload request is made.
    rx.Observable.just(path).map(new BitmapCompressFunc(this)).filter(new NonEmptyBytesFilter(this)).flatMap(
        new AlbumUploadFunc(this, linker)).compose(RxSchedulers.ioMainTransformer()).subscribe(
        new MasterUserSubscriber(this), new MasterUserErrorSubscriber(this));
  }

  /**
   * stateMasker selects which masker state is shown while the request runs.
   */
  protected void postUserInfo(int stateMasker) {
    // The masker is set before the request; the response goes to UserInfoSubscriber or
    // UserInfoErrorSubscriber.
    pShowStateMasker(stateMasker);
    ApiClient.getUserService()
        .postUserInfo(null, "MASTER")
        .compose(RxSchedulers.ioMainTransformer())
        .subscribe(new UserInfoSubscriber(this), new UserInfoErrorSubscriber(this));
  }

  protected void postUserVerify() {
    // Reads userInfo.id, so userInfo must be non-null. Failures go to a plain ErrorCallback rather
    // than to a handler of this fragment.
    ApiClient.getUserService()
        .postGetUserVerify(userInfo.id)
        .compose(RxSchedulers.ioMainTransformer())
        .subscribe(new MasterVerifySubscriber(this), new ErrorCallback(false));
  }

  @Override public void uOnUploadFromCamera(UserBaseUploadPhotoFragment fragment,
      int uploadSource) {
    fragment.dismiss();
    GlSysApp.getInstance();
    // A millisecond-named file in the "avatar" subdirectory becomes the camera output, and its
    // path is kept in avatarOriginalFilePath for the later result.
    File cacheFile = StorageDirectory.createSubDirectory("avatar")
        .getFile(String.format("%s.jpg", System.currentTimeMillis()));
    if (cacheFile != null) {
      avatarOriginalFilePath = cacheFile.getAbsolutePath();
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      intent.addCategory(Intent.CATEGORY_DEFAULT);
      intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(cacheFile));
      try {
        // Source 11191 starts request 1123 (crop, then avatar) and 11192 starts 1124 (album). Any
        // other source starts nothing.
        switch (uploadSource) {
          case 11191:
            startActivityForResult(intent, 1123);
            break;
          case 11192:
            startActivityForResult(intent, 1124);
            break;
        }
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }

  @Override public void uOnUploadFromPhoto(UserBaseUploadPhotoFragment fragment,
      int uploadSource) {
    fragment.dismiss();
    // The selector is started with the same upload source the dialog was given.
    GallerySelectorActivity.start(this, uploadSource);
  }

  @Override public void uOnFragmentDismiss(UserBaseUploadPhotoFragment fragment) {

  }
}
