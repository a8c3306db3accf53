/*
 * Keeps an ordered list of attached files, shows it in a recycler, and uploads the files to the
 * server one at a time. Files join the list from the device picker in onActivityResult, or come
 * back edited from the gallery screen; the list carries across restarts in the intent extras and
 * the saved state. An upload pass starts at checkPermissionBeforeSendFile. Each success replaces
 * the local entry with its server copy and loops back, until no entry lacks a server id and
 * onFinishUploadAllAttachmentsToServer runs. Failures open tagged dialogs whose buttons retry,
 * drop the failing file or open app settings.
 */
package com.evtetec.android.main.exchanges.attach;

import android.Manifest.permission;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.common.utils.FileUtils;
import com.evtetec.android.common.utils.RequestAndResultCodes;
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerAdapter;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.exchanges.BaseChangingOrderStateActivity;
import com.evtetec.android.main.exchanges.attach.AttachmentItem.OnAttachedItemListener;
import com.evtetec.android.main.exchanges.chat.beans.FileData;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.FileUploadParams;

import java.util.ArrayList;

public abstract class BaseActivityWithAttaches extends BaseChangingOrderStateActivity {

    protected static final int MAX_ATTACH_FILES_SIZE = 6;
    /**
     * One key carries the list as a serializable ArrayList in the start intent, the saved state,
     * and the gallery screen's intent and result.
     */
    protected static final String EXTRAS_KEY_ATTACHED_FILES = "extras_key_attached_files";

    /**
     * onDialogButtonClick routes each button press by these tags, so every value must stay
     * distinct.
     */
    private static final String DIALOG_SHOW_SYSTEM_PERMISSIONS_FOR_SEARCH_FILE = "DIALOG_SHOW_SYSTEM_PERMISSIONS_FOR_SEARCH_FILE";
    private static final String DIALOG_SHOW_SYSTEM_PERMISSIONS_FOR_SEND_FILE = "dialog_show_system_permissions_for_send_file";
    private static final String DIALOG_REQUEST_PERMISSIONS_SETTINGS = "dialog_request_permissions_settings";
    private static final String DIALOG_REQUEST_PERMISSIONS_CANCEL = "dialog_request_permissions_cancel";
    private static final String DIALOG_TAG_DELETE_LAST_FILE = "dialog_tag_delete_last_file";
    private static final String DIALOG_TAG_RELOAD_UPLOAD_FILE = "dialog_tag_reload_upload_file";

    private RecyclerAdapter<AttachmentItem, OnAttachedItemListener> mAdapter;
    /**
     * The rows are built from this list. An entry without a server id still needs uploading, and
     * uploads go in list order.
     */
    private ArrayList<FileData> mAttachedFiles = new ArrayList<>();
    private RecyclerView mRecycler;

    /**
     * Returns the field itself, so changes made by callers affect what is shown and uploaded.
     */
    public ArrayList<FileData> getAttachedFiles() {
        return mAttachedFiles;
    }

    /**
     * Replaces the contents in place instead of reassigning, so a reference from getAttachedFiles
     * stays current. It then scrolls to the last index, for example 2 for three files, or 0 when
     * the list is empty.
     */
    protected void updateAttachedItems(ArrayList<FileData> newItems) {
        mAttachedFiles.clear();
        mAttachedFiles.addAll(newItems);
        updateAttachedFiles(mAttachedFiles);
        smoothScrollToPosition(mAttachedFiles.size() > 0 ? mAttachedFiles.size() - 1 : 0);
        updateAttachButton(mAttachedFiles.size());
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        // The extra replaces the list only when present; otherwise the list starts empty.
        if (getSerializableExtraUnsafe(EXTRAS_KEY_ATTACHED_FILES) != null) {
            mAttachedFiles = (ArrayList<FileData>) getSerializableExtraUnsafe(EXTRAS_KEY_ATTACHED_FILES);
        }
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        mAttachedFiles = (ArrayList<FileData>) savedInstanceState.getSerializable(EXTRAS_KEY_ATTACHED_FILES);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved list includes server ids, so after a restart only files without one are still
        // pending.
        outState.putSerializable(EXTRAS_KEY_ATTACHED_FILES, mAttachedFiles);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // A tap opens the gallery screen at the tapped file's index, found through indexOf and so
        // through FileData equality; a long press removes the file.
        mAdapter = new RecyclerAdapter<AttachmentItem, OnAttachedItemListener>(
                new OnAttachedItemListener() {

                    @Override
                    public void onClick(FileData fileData) {
                        startGalleryAttachesActivity(mAttachedFiles.indexOf(fileData), mAttachedFiles);
                    }

                    @Override
                    public void onDeleteItem(FileData fileData) {
                        deleteAttachedItem(fileData);
                    }

                }
        ) {
            @Override
            public RecyclerViewHolder<OnAttachedItemListener> onCreateViewHolderToLayout(int viewType, View view, OnAttachedItemListener listener) {
                // The adapter's viewType is passed on as the layout id that
                // AttachmentItem.getViewHolder switches on.
                return AttachmentItem.getViewHolder(viewType, view, listener);
            }
        };
        // Scrolling later goes through this field, so onInitView has to run before
        // smoothScrollToPosition.
        mRecycler = RecycleViewHelper.getDefaultRecyclerView(this, mAdapter, getRecyclerViewId(), 0, null);
    }

    protected RecyclerView getAttachmentRecycler() {
        return mRecycler;
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        // Rebuilds the rows and the attach button from the current list, for example after it was
        // loaded from extras or saved state.
        updateAttachedFiles(mAttachedFiles);
        updateAttachButton(mAttachedFiles.size());
    }

    /**
     * The subclass turns files into rows and so decides which row type is used.
     */
    protected void updateAttachedFiles(ArrayList<FileData> source) {
        ArrayList<AttachmentItem> items = getListItems(source);
        RecycleViewHelper.updateDataInAdapter(mAdapter, items);
    }

    protected void smoothScrollToPosition(int position) {
        // With zero or one file the position is ignored and all rows are redrawn; scrolling
        // happens only from two files up.
        if (mAttachedFiles.size() > 1) {
            mRecycler.smoothScrollToPosition(position);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initRequests() {
        // Registers the one handler for the shared upload request; every request made in
        // requestUploadFile reports back here.
        super.initRequests();
        addRequest(
                VolleyManager.INSTANCE.getUploadFileRequest(),
                new OnResponseListenerDeserialization<String, CommonUnknownError>() {
                    @Override
                    public void onSuccess(String idOnServer) {
                        // The server copy holds only the id and the local name. Because it has an
                        // id, getCurrentFileToUpload no longer returns it.
                        FileData fileData = FileData.builder()
                                .setFileIdOnServer(idOnServer).setName(getCurrentFileToUpload().name()).build();

                        try {
                            fileData.name().substring((fileData.name().lastIndexOf(".") + 1), fileData.name().length());
                        } catch (Exception e) {
                        }
                        // getCurrentFileToUpload again yields the first entry without an id, which
                        // is the file just sent if the list did not change meanwhile; the
                        // replacement keeps that file's slot.
                        mAttachedFiles.set(mAttachedFiles.indexOf(getCurrentFileToUpload()), fileData);
                        // continue with the next file that is not uploaded yet
                        checkPermissionBeforeSendFile();
                    }

                    @Override
                    public void onDataError(BaseDeserializerError<CommonUnknownError> error) {
                        // The button tagged DIALOG_TAG_DELETE_LAST_FILE removes the file that
                        // failed.
                        showDataErrorDialogAndUnblockScreen(R.string.message_error_send_attached_file, DIALOG_TAG_DELETE_LAST_FILE);
                    }

                    @Override
                    public void onNetworkError(NetworkError byResponseCode) {
                        // A server error is treated like a data error. Any other network error
                        // offers a retry, which restarts the pass from the first pending file and
                        // checks permission again.
                        if (byResponseCode == NetworkError.ServerError) {
                            showDataErrorDialogAndUnblockScreen(R.string.message_error_send_attached_file, DIALOG_TAG_DELETE_LAST_FILE);
                            return;
                        }
                        showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_UPLOAD_FILE, "dialog_tag_no_action");
                    }
                }
        );
    }

    private void requestUploadFile() {
        // The screen stays blocked for the whole pass, because each success calls back into this
        // method. It is unblocked by the error dialogs; when the pass ends, the completion hook is
        // what runs.
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        FileData file = getCurrentFileToUpload();
        if (file != null) {
            FileUploadParams fileUploadParams = new FileUploadParams(file);
            VolleyManager.INSTANCE.getUploadFileRequest().request(fileUploadParams);
        } else {
            // With nothing pending, including an empty list, the pass ends here.
            onFinishUploadAllAttachmentsToServer();
        }
    }

    /**
     * Runs once no attachment lacks a server id; it is empty by default.
     */
    protected void onFinishUploadAllAttachmentsToServer() {

    }

    @Override
    protected void onDialogButtonClick(String dialogTag, @Nullable Bundle extras) {
        super.onDialogButtonClick(dialogTag, extras);
        switch (dialogTag) {
            case DIALOG_TAG_RELOAD_UPLOAD_FILE: {
                checkPermissionBeforeSendFile();
                break;
            }
            case DIALOG_SHOW_SYSTEM_PERMISSIONS_FOR_SEARCH_FILE: {
                requestMemoryPermissionsForGallery();
                break;
            }
            case DIALOG_SHOW_SYSTEM_PERMISSIONS_FOR_SEND_FILE: {
                requestMemoryPermissionsForSendFile();
                break;
            }
            case DIALOG_TAG_DELETE_LAST_FILE: {
                // The first pending file is the one whose upload just failed, so that file is the
                // one dropped.
                deleteAttachedItem(getCurrentFileToUpload());
                break;
            }
            case DIALOG_REQUEST_PERMISSIONS_SETTINGS: {
                // Opens this app's system details page. There the user can grant permissions the
                // system no longer asks for.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, RequestAndResultCodes.REQUEST_CODE_APP_SETTINGS);
                break;
            }
            case DIALOG_REQUEST_PERMISSIONS_CANCEL: {
                break;
            }
        }
    }

    protected abstract void updateAttachButton(int countFile);
    protected abstract ArrayList<AttachmentItem> getListItems(ArrayList<FileData> files);
    protected abstract int getRecyclerViewId();

    protected void deleteAttachedItem(FileData fileData) {
        // Removal uses equals, so with duplicate entries only the first match goes.
        mAttachedFiles.remove(fileData);
        updateAttachedFiles(mAttachedFiles);
        updateAttachButton(mAttachedFiles.size());
    }

    /**
     * Returns the first file without a server id, or null once every file has one; for example,
     * with [A uploaded, B, C] it returns B.
     */
    private FileData getCurrentFileToUpload() {
        for (FileData file : mAttachedFiles) {
            if (file.fileIdOnServer() == null) {
                return file;
            }
        }
        return null;
    }

    private boolean isPermissionGranted(){
        // Needs both read and write storage permission; one of them alone is not enough.
        return ActivityCompat.checkSelfPermission(this, permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    // storage permissions are not requested on Android 13 and newer
    protected final void checkPermissionBeforeSendFile(){
        if (isPermissionGranted() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestUploadFile();
        } else {
            requestMemoryPermissionsForSendFile();
        }
    }

    /**
     * Uses the same gate as the upload path, but on success it opens the picker.
     */
    protected final void checkPermissionBeforeOpenDeviceGallery(){
        if (isPermissionGranted() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            openDeviceGallery();
        } else {
            requestMemoryPermissionsForGallery();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Accepts the image picker's code and the storage file picker's code alike.
        boolean isRequestForAdsAttachFromGallery = requestCode == RequestAndResultCodes.GET_IMAGE_FROM_EXTERNAL_GALLERY || requestCode == RequestAndResultCodes.GET_FILE_FROM_EXTERNAL_STORAGE;

        boolean isSystemPermissionGranted = isPermissionGranted();
        boolean permissionsAreNotNeeded = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;

        // A cancelled pick or a result without data changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        // The gallery screen returns the possibly edited list. It replaces the current one only
        // when it differs by equals, so an unchanged list causes no refresh or scroll.
        if (requestCode == RequestAndResultCodes.GALLERY_ATTACHED_FILES) {
            if (data.getExtras().getSerializable(EXTRAS_KEY_ATTACHED_FILES) != null) {
                ArrayList<FileData> files = (ArrayList<FileData>) data.getExtras().getSerializable(EXTRAS_KEY_ATTACHED_FILES);
                if (!mAttachedFiles.equals(files)) {
                    updateAttachedItems(files);
                }
            }
            return;
        }

        // Because && binds tighter than ||, this reads: a picker result, with permission either
        // granted or not needed on this SDK level.
        if (isRequestForAdsAttachFromGallery && isSystemPermissionGranted || isRequestForAdsAttachFromGallery && permissionsAreNotNeeded) {
            Uri uri = data.getData();
            try {
                // A failure while reading the name or size, or anywhere else in this block, ends
                // in a load-error toast.
                String fileName = FileUtils.getDisplayName(uri);
                int countAttachments = mAttachedFiles.size();
                // an already attached file is moved to the end of the list instead of being added again
                for (int i = 0; i < countAttachments; i++) {
                    FileData file = mAttachedFiles.get(i);
                    if (file.getUri().equals(uri)) {
                        // remove returns the entry, which is then appended; with [A, B, C] and B
                        // picked again, the list becomes [A, C, B].
                        mAttachedFiles.add(mAttachedFiles.remove(i));
                        // Rows are redrawn and scrolled 300 ms later. The count does not change,
                        // so the attach button is not updated.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                updateAttachedFiles(mAttachedFiles);
                                smoothScrollToPosition(mAttachedFiles.size() - 1);
                            }
                        }, 300);
                        return;
                    }
                }

                // Only files classed as 'other' are checked against the size limit; images are
                // added whatever their size.
                FileData.FileExtension extension = FileUtils.getExtensionFromFileName(fileName);

                if (extension == FileData.FileExtension.other) {
                    if (!FileUtils.isFileSizeCorrect(uri)) {
                        showToast(R.string.message_file_to_big);
                        return;
                    }
                }
                // The new entry has a URI but no server id, so it is pending for the next upload
                // pass.
                FileData fileData = FileData.builder().setName(fileName)
                        .setUriStr(uri.toString())
                        .setExtension(extension).build();
                mAttachedFiles.add(fileData);
                updateAttachedFiles(mAttachedFiles);
                smoothScrollToPosition(mAttachedFiles.size() - 1);
                // The attach button gets the grown count, for example 3 after a third file.
                updateAttachButton(mAttachedFiles.size());

            } catch (Exception e) {
                showToast(R.string.message_error_load_photo);
            }
        }

    }

    private void openDeviceGallery() {
        try {
            // Launches a chooser for picking one local image. If the launch fails for any reason,
            // a generic error toast is shown.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            startActivityForResult(
                    Intent.createChooser(
                            intent,
                            getString(R.string.title_load_photo)), RequestAndResultCodes.GET_IMAGE_FROM_EXTERNAL_GALLERY
            );
        } catch (Exception e) {
            showToast(R.string.message_error_unknown);
        }
    }

    private void requestMemoryPermissionsForGallery(){
        // The two request methods differ only in the request code, which tells
        // onRequestPermissionsResult whether to open the picker or resume the upload.
        ActivityCompat.requestPermissions(
                this,
                new String[]{permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE},
                RequestAndResultCodes.PERMISSION_MEMORY_FOR_SEARCH_FILE
        );
    }

    private void requestMemoryPermissionsForSendFile(){
        ActivityCompat.requestPermissions(
                this,
                new String[]{permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE},
                RequestAndResultCodes.PERMISSION_MEMORY_FOR_SEND_FILE
        );
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case RequestAndResultCodes.PERMISSION_MEMORY_FOR_SEARCH_FILE: {
                // Only the first result is checked; it belongs to the read permission, which comes
                // first in the requested array.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openDeviceGallery();
                } else {
                    // If the system would still show its prompt, the dialog offers a retry.
                    // Otherwise the user has chosen not to be asked again, so the dialog points to
                    // app settings.
                    boolean isNeedShowSystemPermissionsDialog = ActivityCompat.shouldShowRequestPermissionRationale(this, permission.READ_EXTERNAL_STORAGE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, permission.WRITE_EXTERNAL_STORAGE);
                    showCustomAlertDialog(
                            0,
                            isNeedShowSystemPermissionsDialog ? R.string.message_request_memory_permissions_for_seach : R.string.message_request_memory_permissions_for_seach_from_settings,
                            isNeedShowSystemPermissionsDialog ? R.string.button_retry : R.string.button_settings,
                            isNeedShowSystemPermissionsDialog ? DIALOG_SHOW_SYSTEM_PERMISSIONS_FOR_SEARCH_FILE : DIALOG_REQUEST_PERMISSIONS_SETTINGS,
                            R.string.button_cancel,
                            DIALOG_REQUEST_PERMISSIONS_CANCEL
                    );

                }
                // Without this return the switch would fall through into the send-file case.
                return;
            }
            case RequestAndResultCodes.PERMISSION_MEMORY_FOR_SEND_FILE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Once granted, the upload pass resumes at the first pending file.
                    requestUploadFile();
                } else {
                    boolean isNeedShowSystemPermissionsDialog = ActivityCompat.shouldShowRequestPermissionRationale(this, permission.READ_EXTERNAL_STORAGE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, permission.WRITE_EXTERNAL_STORAGE);
                    showCustomAlertDialog(
                            0,
                            isNeedShowSystemPermissionsDialog ? R.string.message_request_memory_permissions_for_send : R.string.message_request_memory_permissions_for_send_from_settings,
                            isNeedShowSystemPermissionsDialog ? R.string.button_retry : R.string.button_settings,
                            isNeedShowSystemPermissionsDialog ? DIALOG_SHOW_SYSTEM_PERMISSIONS_FOR_SEND_FILE : DIALOG_REQUEST_PERMISSIONS_SETTINGS,
                            R.string.button_cancel,
                            DIALOG_REQUEST_PERMISSIONS_CANCEL
                    );
                }
            }
        }
    }

    /**
     * Sends the list itself and the start index. The edited list comes back under the same key
     * with GALLERY_ATTACHED_FILES and is applied in onActivityResult.
     */
    private void startGalleryAttachesActivity(int startPosition, ArrayList<FileData> attachments) {
        Intent intent = new Intent(this,GalleryAttachesActivity.class);
        intent.putExtra(EXTRAS_KEY_ATTACHED_FILES, attachments);
        intent.putExtra("extras_key_start_position", startPosition);
        startActivityForResult(intent, RequestAndResultCodes.GALLERY_ATTACHED_FILES);
    }

}
