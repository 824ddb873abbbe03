/*
 * Manual barcode entry screen that CaptureActivity starts for a result. Its back button returns
 * code 18, and its confirm button returns 19 with the trimmed text in the "code" extra once the
 * text passes validation.
 */
package com.fendenix.yaohs.module.qr;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.UiHelpers;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import toast.ToastUtils;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.tools.ClearButtonWatcher;

public class InCodeActivity extends BaseActivity implements View.OnClickListener
{
    public EditText codeInput;

    @Override
    public final void onCreateUI( Bundle savedInstanceState )
    {
        getImmersionBar().actShowAll();
        setContentView( R.layout.activity_in_code );
        findViewById( R.id.tv_btn_back ).setOnClickListener( this );
        findViewById( R.id.tv_btn_sure ).setOnClickListener( this );
        this.codeInput = findViewById( R.id.et_code );
        View clearButton = findViewById( R.id.iv_btn_clear );
        // One ClearButtonWatcher serves as the text watcher, the focus listener and the clear
        // button's click listener; its editText and clearButton fields are set before it is
        // attached.
        ClearButtonWatcher buttonWatcher = new ClearButtonWatcher();
        buttonWatcher.editText = this.codeInput;
        buttonWatcher.clearButton = clearButton;
        this.codeInput.addTextChangedListener( buttonWatcher );
        this.codeInput.setOnFocusChangeListener( buttonWatcher );
        clearButton.setOnClickListener( buttonWatcher );
    }

    @Override
    public void onClick( View v )
    {
        int viewId = v.getId();
        if( viewId == R.id.tv_btn_back )
        {
            setResult( 18 );
            finish();
        }
        else if( viewId == R.id.tv_btn_sure )
        {
            String code = UiHelpers.trimmedText( codeInput );
            if ( TextUtils.isEmpty( code ) )
            {
                ToastUtils.showToast( "请输入条形码" );
            }
            else if ( 8 != code.length() && 13 != code.length() )
            {
                ToastUtils.showToast( "请输入正确的8位或13位条形码" );
            }
            else
            {
                Intent intent = new Intent();
                intent.putExtra("code", code);
                setResult( 19, intent );
                finish();
            }
        }
    }
}
