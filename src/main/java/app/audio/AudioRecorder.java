package app.audio;

import android.media.MediaRecorder;

import app.thread.ThreadUtils;

/**
 * Records mono AAC at 44100 Hz and 192 kbps into a 3GP file. start() and stop() swallow every
 * error; after a failed start(), isRecording() is false.
 */
public class AudioRecorder {

    // 表示当前状态
    public enum RecordState {
        IDLE,
        RECORDING,
    }

    private RecordState state = RecordState.IDLE;
    private MediaRecorder recorder;

    public AudioRecorder() {
    }

    public boolean isRecording() {
        if (recorder != null && state != AudioRecorder.RecordState.IDLE)
            return true;
        else
            return false;
    }


    public void start(String path) {

        //新建录音对象
        if (recorder != null) {
            recorder.release();
        }
        recorder = new MediaRecorder();
        //设置音频录音的输入源为麦克风
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);

        //设置录制完成后音频的封装格式 3gp
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        //设置保存录音的文件路径及文件名
        recorder.setOutputFile(path);
        //设置录音的编码格式
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        //设置录制时的频道数量
        recorder.setAudioChannels(1);
        //设置录制音频时的采样频率
        recorder.setAudioSamplingRate(44100);
        //设置音频编码的比特率
        recorder.setAudioEncodingBitRate(192000);

        try {
            ThreadUtils.beforeMediaStart();
            // State is set before prepare; if prepare or start throws, it goes back to IDLE, so
            // isRecording tells the caller that nothing is recorded.
            state = RecordState.RECORDING;
            //准备录制
            recorder.prepare();
            //开始录制
            recorder.start();
        } catch (Throwable throwable) {
            state = RecordState.IDLE;
        }

    }

    //停止录制
    public void stop() {
        try {
            ThreadUtils.beforeMediaStop();
            // If recorder.stop() throws, the recorder is still released and the field cleared.
            state = RecordState.IDLE;
            //停止录制
            if (recorder != null) {
                try {
                    recorder.stop();
                } finally {
                    //释放资源
                    recorder.release();
                    recorder = null;
                }
            }
        } catch (Throwable throwable) {
        }
    }

}
