/*
 * Turns raw sample frames into corrected readings, fills a 16-slot list with them, and saves each
 * full list as a fixed 200-byte record in the current project's folder. Frames arrive in
 * resultAction, which scales the frame, applies the fold-line and angle corrections, clamps the
 * result to the stored limits, and writes it into the slot chosen by choiceId. makeData derives
 * the trimmed mean and, once every slot is filled, qd from the active rule's curve. Key navigation
 * and checkDataSeit move choiceId, and a Handler reports the save result. initData must run before
 * frames arrive, because it creates the list and loads limits, names, scale factors and both
 * correction tables.
 */
package com.alvara.hcgjl.mvp.prenster;

import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.App_GJL;
import com.alvara.hcgjl.base.BasePresenter;
import com.alvara.hcgjl.constant.Const_Path;
import com.alvara.hcgjl.constant.Const_SP;
import com.alvara.hcgjl.mvp.view.IView_Act_Check;
import com.alvara.hcgjl.rule.Rule_CECS_1189_2022;
import com.alvara.hcgjl.rule.Rule_DBT_3754_2020;
import com.alvara.hcgjl.utils.Util_Byte;
import com.alvara.hcgjl.utils.Util_Com;
import com.alvara.hcgjl.utils.Util_File;
import com.alvara.hcgjl.utils.Util_HLD_HLDL;
import com.alvara.hcgjl.utils.Util_Show;
import com.alvara.hcgjl.utils.Util_Sp;
import com.alvara.hcgjl.utils.Util_Str;
import com.alvara.hcgjl.utils.Util_XiuZheng;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class Pre_Act_Check extends BasePresenter<IView_Act_Check> {
    private String proName;
    private String gjName;
    private String angle;
    private int rule;

    /**
     * Readings in fill order; size never exceeds dataL because resultAction only adds while size <
     * dataL.
     */
    private List<Integer> ydData;
    /**
     * 1-based cursor into ydData: a value equal to size + 1 points at the next empty slot, and a
     * smaller value points at a slot that will be overwritten.
     */
    private int choiceId = 1;
    public int dataL = 16;

    private float avgYd = 0.0f;// 均值
    private float qd = 0.0f;// 强度

    /**
     * Two scale/offset pairs, applied in turn: the admin pair first, then the user pair.
     */
    private float manDu;
    private float lingD;
    private float adminManDu;
    private float adminLingD;

    private int setMax = 0;// 上限
    private int setMin = 0;// 下限

    /**
     * Time of the last step taken while a key was repeating, used to limit repeats to one step per
     * 400 ms.
     */
    private long pressTimeFlag;// 当前长按的时间
    
    private static final int SAVESUCC=10001;
    private static final int SAVEFAIL=10002;
    private boolean isPreview=false;// 是否需要预览
    private boolean isRequest=false;// 是否在测试中

    public void initData(){
        if(ydData==null){
            ydData=new ArrayList<>();
        }
        // These limits clamp every reading and are also written into each saved record.
        setMax=Util_Sp.getInt("sp_app","maxYDZ",700);
        setMin=Util_Sp.getInt("sp_app","minYDZ",300);
        // Names load before the view refresh so the view shows them; refreshName also moves gjName
        // on to the next name not yet saved in the project.
        refreshName();
        getView().refreshProAndGJName(proName,gjName,angle );
        manDu=Float.parseFloat(Util_Sp.getString("sp_app","MANDU","1"));
        lingD=Float.parseFloat(Util_Sp.getString("sp_app","LINGD","0"));
        adminManDu=Float.parseFloat(Util_Sp.getString("sp_app","ADMINMANDU","1"));
        adminLingD=Float.parseFloat(Util_Sp.getString("sp_app","ADMINLINGD","0"));

        String dianX=Util_Sp.getString("sp_app","stateValueArr",null);
        // A stored string shorter than 5 characters counts as unset, and the default table is
        // used.
        if(dianX==null||dianX.length()<5){// 表示对 是第一次获取
            stateValueArr=Const_SP.defaultZheXArr;
        }else{// 表示已经存储过数据了
            JSONArray jsonArr= null;
            try {
                jsonArr = new JSONArray(dianX);
                stateValueArr=new int[jsonArr.length()];
                for (int i=0;i<jsonArr.length();i++){
                    stateValueArr[i]=jsonArr.getInt(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String dianY=Util_Sp.getString("sp_app","testValueArr",null);
        if(dianY==null||dianY.length()<5){
            testValueArr=Const_SP.defaultZheXArr;
        }else{
            JSONArray jsonArr= null;
            try {
                jsonArr = new JSONArray(dianY);
                testValueArr=new int[jsonArr.length()];
                for (int i=0;i<jsonArr.length();i++){
                    testValueArr[i]=jsonArr.getInt(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void refreshName(){
        proName= Util_Sp.getString("sp_app","CURRPRONAME","默认工程01");
        gjName=Util_Sp.getString("sp_app","CURRGJNAME","默认构件01");
        gjName=getGjAddName(proName,gjName);
        angle=Util_Sp.getString("sp_app","CURRANGLE","向下");
        // The rule selects which a/b constants makeData uses: 0 picks Rule_DBT_3754_2020, and 1 or
        // 2 pick Rule_CECS_1189_2022.
        rule=Util_Sp.getInt("sp_app","SP_Rule",1);
    }

    /**
     * 通过其他界面选择后的继续赋值
     * @param proName
     * @param gjName
     * @param angle
     * @param rule
     */
    public void setProAndGj(String proName,String gjName,String angle,int rule){
        // These values are only held in memory; the Handler writes them to preferences after a
        // successful save.
        this.proName=proName;
        this.gjName=gjName;
        this.angle=angle;
        this.rule=rule;
    }


    public boolean isRequest() {
        return isRequest;
    }

    public void setRequest(boolean request) {
        isRequest = request;
    }

    public boolean isPreview() {
        return isPreview;
    }

    public void setPreview(boolean preview) {
        isPreview = preview;
    }

    /**
     * Time of the last accepted frame; -1 lets the first frame through.
     */
    private  long beforeTime=-1;
    private long currTime=-1;
    /**
     * 判断与上次有效数据的间隔时间是否大于1s。
     * 如果小于1s，则为无效数据
     * @param data
     */
    public void resultAction(int[] data){
        // Frames less than 1000 ms after the last accepted one are dropped. beforeTime is updated
        // only after the base check below, so a dropped flat frame does not restart the window.
        currTime=System.currentTimeMillis();
        if((currTime-beforeTime)<1000) {
            return;
        }

        int max=0;
        int min=10000;
        Log.i("fei","数据长度："+data.length);
        for (int i:data){
            if(max<i){
                max=i;
            }
            if(min>i){
                min=i;
            }
        }
        // A frame that never rises above the base holds no rebound: it is dropped.
        if(max==App_GJL.getApp().baseV){
            return;
        }
        beforeTime=currTime;
        /* 计算硬度*/
        int currBase=App_GJL.getApp().baseV;
        int flagV=currBase-min;
        int overV=max-currBase;
        // Example: baseV 100, min 40, max 160 gives flagV 60, overV 60 and result1 60*1000/60 =
        // 1000; with factors 1 and offsets 0, result3 is also 1000.
        int result1=flagV*1000/overV;  // 得到当前数据对应的硬度
        int result2=(int)(result1*adminManDu+adminLingD);
        int result3=(int)(result2*manDu+lingD); // 得到当前硬度

        // 此时进行方向修正和线修正，得到最终的硬度
        int flagValue=0;
        // A return of -1 means no fold-line value applies, and result3 keeps the scaled value.
        flagValue= Util_XiuZheng.getZheXianXiuZheng(result3,stateValueArr,testValueArr);
        if(flagValue!=-1){
            result3=flagValue;
        }

        // For any angle other than the first, the reading is converted with changeHLDLToHDL,
        // offset for angleArr[1] or angleArr[2], and converted back. Angles past index 2 get the
        // round trip without an offset.
        if(!angle.equals(Const_SP.angleArr[0])){// 方向不等于0 则不是向下状态   此时要进行方向修正
            result3= Util_HLD_HLDL.changeHLDLToHDL(result3);
            if(angle.equals(Const_SP.angleArr[1])){
                flagValue=Util_XiuZheng.getAngleXiuZheng(1,result3);
                result3+=flagValue;
            }else if(angle.equals(Const_SP.angleArr[2])){
                flagValue=Util_XiuZheng.getAngleXiuZheng(2,result3);
                result3+=flagValue;
            }
            result3=Util_HLD_HLDL.changeHDLToHLDL(result3);
        }

        // The display gets the bound, not the raw value, when out of range. With setMax 700, the
        // 1000 from the example is shown and stored as 700.
        if(result3>setMax){
            setShiShi(setMax);
            result3=setMax;
        }else if(result3<setMin){
            setShiShi(setMin);
            result3=setMin;
        }else{
            setShiShi(result3);
        }

        Log.i("fei","HLDL："+result3+"     HDL:"+ Util_HLD_HLDL.changeHLDLToHDL(result3));

        // 处理当前数据。 1.如果已经填满，则刷新  2.如果不为空，且超过范围，则刷新。3.如果不为空，且不超过范围，则界面刷新。4.如果为空，则界面刷新

        if(ydData.size()<dataL&&choiceId>ydData.size()){
            Util_Com.setBeep(200);
            ydData.add(result3);

            // The 16th value completes the set, so qd is computed, the record is saved, and the
            // cursor stays where it was.
            if(ydData.size()==dataL){// 填满数据则刷新数据
                makeData();
                getView().refreshButtomData(ydData,(int)avgYd,qd,choiceId);
                saveDataFile();// 此处会存储文件
                return;
            }else{
                choiceId=ydData.size()+1;
            }
        }else if(ydData.size()<dataL&&choiceId<=ydData.size()){
            Util_Com.setBeep(200);
            ydData.set(choiceId-1,result3);
            choiceId=ydData.size()+1;
        }else if(ydData.size()==dataL){
            Util_Com.setBeep(200);
            ydData.set(choiceId-1,result3);
            makeData();
            getView().refreshButtomData(ydData,(int)avgYd,qd,choiceId);
            saveDataFile();// 此处会存储文件
            return;
        }
        // With fewer than two values no average is shown (-1). A partial list never shows qd,
        // because makeData only updates it when full.
        if(ydData.size()<2){
            getView().refreshButtomData(ydData,-1,-1,choiceId);
        }else{
            makeData();
            getView().refreshButtomData(ydData,(int)avgYd,-1,choiceId);
        }
    }
    private int[] stateValueArr;
    private int[] testValueArr;

    /**
     * Status code for the live display: 2 at or above the upper limit, 3 at or below the lower
     * limit, 1 between them.
     */
    private void setShiShi(int value){
        if(value>=setMax){
            getView().refreshShiShiData(value,2);
        }else if(value<=setMin){
            getView().refreshShiShiData(value,3);
        }else{
            getView().refreshShiShiData(value,1);
        }
    }

    /**
     * 获取当前的检测数量
     * @return
     */
    public int getCheckNum(){
        if(ydData==null){
            return 0;
        }else{
            return ydData.size();
        }
    }

    /**
     * 获取当前的规则
     * @return
     */
    public int getRule(){
        return rule;
    }



    /**
     * 制作数据，包含：均值，qd，计算公式，等
     */
    private void makeData(){
        if(ydData==null){
            return;
        }
        avgYd=0.0f;
        // More than six values: a sorted copy has its 3 lowest and 3 highest dropped. With 16
        // values, sorted indexes 3..12 are averaged over 10. The loop bound size - 3 matches the
        // divisor size - 6.
        if(ydData.size()>6){
            List<Integer> flagData=new ArrayList<>();
            flagData.addAll(ydData);
            Collections.sort(flagData);
            int value=0;
            for(int i=3;i<ydData.size()-3;i++){
                value=flagData.get(i);
                avgYd+=value;
            }
            avgYd=avgYd*1.0f/(ydData.size()-6);
        }else if(ydData.size()>=2&&ydData.size()<=6){
            int value=0;
            for(int i=0;i<ydData.size();i++){
                value=ydData.get(i);
                avgYd+=value;
            }
            avgYd=avgYd*1.0f/ydData.size();
        }

        float a=0f;
        float b=0f;

        // A rule value outside 0..2 leaves a and b at 0, which makes qd 0.
        switch (rule){// 普通混凝土抗压强度测强曲线
            case 0:
                a=Rule_DBT_3754_2020.a;
                b=Rule_DBT_3754_2020.b;
                break;
            case 1:
            case 2:
                a= Rule_CECS_1189_2022.a;
                b= Rule_CECS_1189_2022.b;
                break;
        }

        // qd = a * e^(avgYd * b), recomputed only for a full list; otherwise it keeps its previous
        // value.
        if(ydData.size()==dataL){
            qd= (float) (a*Math.pow(Math.E,avgYd*b));
        }
    }

    public void checkDataSeit(int pos){
        // The cursor may not go past the first empty slot, nor past slot dataL on a full list.
        if(pos<=ydData.size()+1&&pos<=dataL){
            choiceId=pos;
        }else{
            choiceId=Math.min(ydData.size()+1,dataL);
        }
        getView().refreshButtomData(null,-1,-1,choiceId);
    }

    /**
     * 再次测试时，重新判断构件是全部叠加还是最后一位叠加
     */
    public void actionCreateNew(){
        String flagGjName=gjName;
        // Only a full set suggests a new name. A null means all 99 numbered names exist, so the
        // current name is offered instead.
        if(ydData.size()==dataL){
            flagGjName=getGjAddName(proName,flagGjName);
            if(flagGjName==null){
                getView().showCreateView(proName,gjName,angle,rule);
            }else{
                getView().showCreateView(proName,flagGjName,angle,rule);
            }
        }else{
            getView().showCreateView(proName,gjName,angle,rule);
        }
    }

    public void clearData(){
        if(ydData!=null){
            ydData.clear();
        }else{
            ydData.clear();
        }
        choiceId=1;
        // Resets the display to zeros, with status 3 (the at-or-below-lower-limit code).
        getView().refreshButtomData(ydData,0,0,choiceId);
        getView().refreshShiShiData(0,3);
    }

    /**
     * 获取下一个未被使用的构件名
     * @param proName
     * @param gjName
     * @return
     */
    private String getGjAddName(String proName,String gjName){
        String backName="默认构件01";
        // An empty project or component name falls back to the default name.
        if(Util_Str.isEmpty(proName)){
            return backName;
        }
        Map<String,String> map=getProMap(proName);
        if(Util_Str.isEmpty(gjName)){
            return backName;

        }
        // 末尾两位是数字则按两位递增，否则按末尾一位
        int numLen=1;
        String flagStr=gjName.substring(gjName.length()-1);
        if(gjName.length()>=2&&Util_Str.isNumeric(gjName.substring(gjName.length()-2))){
            numLen=2;
            flagStr=gjName.substring(gjName.length()-2);
        }

        if(Util_Str.isNumeric(flagStr)){// 可以穿化成数字，已数字为起点查询
            int currI=Integer.parseInt(flagStr);
            // Tries up to 99 successors, wrapping 99 to 1, and takes the first whose file is not
            // in the project folder. It returns null when every candidate exists.
            for (int j = 0; j <99 ; j++) {
                currI++;
                if(currI==100){
                    currI=1;
                }
                if(currI<10){
                    // Numbers below 10 are zero-padded to two digits even when only one digit was
                    // replaced.
                    flagStr="0"+currI;
                }else{
                    flagStr=Integer.toString(currI);
                }
                flagStr=gjName.substring(0,gjName.length()-numLen)+flagStr;

                if(map.get(flagStr)==null){
                    return flagStr;
                }
            }

        }else{
            backName=gjName+"01";
            return backName;
        }
        return null;
    }

    /**
     * Used as a name set: keys are the file names in the project folder without ".gjl", and values
     * are empty. A missing or empty folder gives an empty map.
     */
    private Map<String,String> getProMap(String proName){
        Map<String,String> map=new ArrayMap<>();
        File tempFile=new File(Const_Path.proPath+proName+"/");
        if(!tempFile.exists()){
            return map;
        }
        File[] files=tempFile.listFiles();
        if(files==null||files.length==0){
            return map;
        }else{
            for (int i = 0; i < files.length; i++) {
                map.put(files[i].getName().replace(".gjl",""),"");
            }
            return map;
        }
    }


    /**
     * 保存数据文件
     */
    private void saveDataFile(){
        File tempFile=new File(Const_Path.proPath+proName+"/");
        if(!tempFile.exists()){
            tempFile.mkdirs();
        }
        File file=new File(Const_Path.proPath+proName+"/"+gjName+".gjl");

        try {
            // 转型数据，保存文件
            byte[] dataArr=new byte[200];
            byte[] data;
            for (int i=0;i<ydData.size();i++){
                data=Util_Byte.getBytes(ydData.get(i),true);
                System.arraycopy(data,0,dataArr,i*4,4);// 保存数据，前面64个字节
            }

            data=Util_Byte.getBytes((int)avgYd,true);
            System.arraycopy(data,0,dataArr,64,4);

            data=Util_Byte.getBytes(Float.floatToIntBits(qd),true);
            System.arraycopy(data,0,dataArr,68,4);

            data=Util_Byte.getBytes(Util_Sp.getInt("sp_app","maxYDZ",700),true);
            System.arraycopy(data,0,dataArr,72,4);

            data=Util_Byte.getBytes(Util_Sp.getInt("sp_app","minYDZ",300),true);
            System.arraycopy(data,0,dataArr,76,4);

            // 获取当前的时间
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = sDateFormat.format(new Date());
            data=date.getBytes();
            // The pattern "yyyy-MM-dd HH:mm:ss" formats to 19 characters, which fit between offset
            // 80 and the angle byte at 100.
            System.arraycopy(data,0,dataArr,80,data.length);

            // If angle matches no entry, byte 100 stays 0.
            for (int i = 0; i <Const_SP.angleArr.length ; i++) {
                if(angle.equals(Const_SP.angleArr[i])){
                    dataArr[100]=(byte)i;
                    break;
                }
            }

            dataArr[101]=(byte)rule;

            if(file.exists()){
                // Any previous record for this component is deleted, so the save replaces it
                // instead of adding to it.
                file.delete();
            }
            // A failed save is turned into an exception so it takes the same SAVEFAIL path as
            // other errors.
            if(!Util_File.SaveFile(dataArr,file.getParent(),file.getName())){
                throw new IOException("not saved: "+file);
            }
            Util_File.getFileScan(App_GJL.getApp(),file);
            // The result goes through the Handler, so preferences and the toast are handled on the
            // thread that owns the Handler's Looper.
            handler.sendEmptyMessage(SAVESUCC);
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(SAVEFAIL);
        }
    }

    /**
     * 批处理方式，如果有构件就显示，如果没有则不显示
     */
    public void piChuLi(){
        // The view gets the project folder's files, or a no-component message when the folder is
        // missing or empty.
        File tempProFile=new File(Const_Path.proPath+proName+"/");
        if(!tempProFile.exists()){
            getView().showMess(getView().getStr(R.string.str_noGJ));
        }else {
            File[] files=tempProFile.listFiles();
            if(files==null||files.length==0){
                getView().showMess(getView().getStr(R.string.str_noGJ));
            }else{
                getView().showGjList(files,proName);
            }
        }
    }

    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * builds this presenter.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case SAVESUCC:
                    // Only a successful save stores the current project, name, angle and rule, so
                    // the next initData resumes from them.
                    Util_Sp.setString("sp_app","CURRPRONAME",proName);
                    Util_Sp.setString("sp_app","CURRGJNAME",gjName);
                    Util_Sp.setString("sp_app","CURRANGLE",angle);
                    Util_Sp.setInt("sp_app","SP_Rule",rule);
                    Util_Show.showToast(App_GJL.getApp(),getView().getStr(R.string.str_saveSucc));
                    break;
                case SAVEFAIL:
                    Util_Show.showToast(App_GJL.getApp(),getView().getStr(R.string.str_saveFail));
                    break;
            }
        }
    };


    /**
     * Types are 1 up, 2 down, 3 left and 4 right. A first press moves at once, while a held key
     * (repeat count not 0) moves at most once per 400 ms. checkDataSeit then applies the final
     * clamp and refreshes the view.
     */
    public void actionMoveChoice(KeyEvent event,int type){
        switch (type){
            case 1:// 向上
                if(event.getRepeatCount() != 0) {
                    long time = System.currentTimeMillis();
                    if(time - pressTimeFlag > 400) {
                        choiceId--;
                        if(choiceId==0){
                            choiceId=1;
                        }
                        checkDataSeit(choiceId);
                        pressTimeFlag = time;
                    }
                }else {
                    choiceId--;
                    if(choiceId==0){
                        choiceId=1;
                    }
                    checkDataSeit(choiceId);
                }
                break;
            case 2:// 向下
                if(event.getRepeatCount() != 0) {
                    long time = System.currentTimeMillis();
                    if(time - pressTimeFlag > 400) {
                        choiceId++;
                        // Down stops at 16, a fixed bound rather than dataL.
                        if(choiceId==17){
                            choiceId=16;
                        }
                        checkDataSeit(choiceId);
                        pressTimeFlag = time;
                    }
                }else {
                    choiceId++;
                    if(choiceId==17){
                        choiceId=16;
                    }
                    checkDataSeit(choiceId);
                }
                break;
            case 3:// 向左
                if(event.getRepeatCount() != 0) {
                    long time = System.currentTimeMillis();
                    if(time - pressTimeFlag > 400) {
                        // Left moves back 8 slots; when that would drop below 1, the move is
                        // undone.
                        choiceId-=8;
                        if(choiceId<1){
                            choiceId+=8;
                        }
                        checkDataSeit(choiceId);
                        pressTimeFlag = time;
                    }
                }else {
                    choiceId-=8;
                    if(choiceId<1){
                        choiceId+=8;
                    }
                    checkDataSeit(choiceId);
                }
                break;
            case 4:// 向右
                if(event.getRepeatCount() != 0) {
                    long time = System.currentTimeMillis();
                    if(time - pressTimeFlag > 400) {

                        // From slots 9-16, a move of 8 is undone if it passes the next empty slot.
                        // From slots 1-8, it is capped at that slot. Example: choiceId 3 with 5
                        // values gives 11, capped to 6.
                        if(choiceId>8){
                            choiceId+=8;
                            if(choiceId>ydData.size()+1){
                                choiceId-=8;
                            }
                        }else{
                            choiceId+=8;
                            if(choiceId>ydData.size()+1){
                                choiceId=ydData.size()+1;
                            }
                        }

                        checkDataSeit(choiceId);
                        pressTimeFlag = time;
                    }
                }else {
                    if(choiceId>8){
                        choiceId+=8;
                        if(choiceId>ydData.size()+1){
                            choiceId-=8;
                        }
                    }else{
                        choiceId+=8;
                        if(choiceId>ydData.size()+1){
                            choiceId=ydData.size()+1;
                        }
                    }
                    checkDataSeit(choiceId);
                }
                break;
        }
    }


}
