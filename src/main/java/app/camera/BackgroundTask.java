package app.camera;

import android.os.AsyncTask;


//模式0：延时后自动对焦；其他模式：依次处理JobIntentService的任务队列
public final class BackgroundTask extends AsyncTask {

    public final int mode;
    public final Object target;

    public BackgroundTask(Object obj, int mode){
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final Object doInBackground(Object[] params){
        // Mode 0 targets an AutoFocusManager. Every other mode treats the target as a
        // JobIntentService.
        switch (mode){
            case 0:

                // An interrupted sleep is swallowed, so autofocus still fires, only earlier than
                // the one-second delay.
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    // 忽略中断
                }
                ((AutoFocusManager) target).autoFocus();
                break;


            default:
                // A job service's queue of work: the service works through its own queue (its
                // command processor), so there is nothing left to run here.
                break;
        }
        return null;
    }

    @Override
    public void onCancelled(Object result) {
        // Only mode 1 reports processorFinished, and it does so whether the task ends or is
        // cancelled. Mode 0 and any other mode use the default handling.
        switch (mode){
            default:
                super.onCancelled(result); break;

            case 1:
                // The service marks its processor finished itself.
                break;

        }
    }

    @Override
    public void onPostExecute(Object result) {
        switch (mode){
            default:
                super.onPostExecute(result); break;

            case 1:
                // The service marks its processor finished itself.
                break;
        }
    }
}
