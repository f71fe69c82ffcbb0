/*
 * Scans the directory at Const_Path.proPath and turns each non-empty subdirectory into a Bean_Pro,
 * with one Bean_Gj per child file, then lets the view select, delete, hand off or export them.
 * Selection has two levels that must stay consistent: each entry holds a boolean, each project
 * holds 0 (none), 1 (some) or 2 (all), and the whole list maps to the same three codes through
 * isProAllChoice. Clicks on an entry recompute its project's code with isGJAllChoice and then the
 * overall code, while project and select-all clicks push a code down to every entry. clickProSeit
 * names the project whose entries are shown, and most actions end by refreshing the project list,
 * then that project's entries when the index is in range, then the select-all view.
 */
package com.alvara.hcgjl.mvp.prenster;

import android.content.Context;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.base.App_GJL;
import com.alvara.hcgjl.base.BasePresenter;
import com.alvara.hcgjl.bean.Bean_Gj;
import com.alvara.hcgjl.bean.Bean_Pro;
import com.alvara.hcgjl.constant.Const_Path;
import com.alvara.hcgjl.dlg.Dlg_MessShow;
import com.alvara.hcgjl.dlg.Dlg_UDiskSavePress;
import com.alvara.hcgjl.mvp.view.IView_Act_DataManager;
import com.alvara.hcgjl.utils.Util_Com;
import com.alvara.hcgjl.utils.Util_File;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Pre_Act_DataManager extends BasePresenter<IView_Act_DataManager> {
    /**
     * Cleared and refilled in place by getFileData rather than replaced, so every rescan drops the
     * previous selection objects.
     */
    private List<Bean_Pro> proList;
    private Dlg_UDiskSavePress uDiskSave;
    /**
     * Index into proList of the project whose entries are on screen; a rescan can shift or shrink
     * the list, which is why it is checked against proList.size() before it is read.
     */
    private int clickProSeit=0;
    /**
     * Flipped by choiceAllOrNot and rewritten by isProAllChoice, so it follows the real project
     * states rather than only the last button press.
     */
    private boolean isAllChoice=false;//是否全选 默认不全选

    public void initData(){
        if (proList==null){
            proList=new ArrayList<>();
        }
        getFileData();
        // The project list is refreshed even when the scan finds nothing; the guard below then
        // skips the entry list, because index 0 does not exist in an empty list.
        getView().refreshProList(proList,clickProSeit);
        if (null!=proList && proList.size()>clickProSeit){
            getView().refreshGjList(proList.get(clickProSeit).getGjData());
        }
    }

    /**
     * Only children of the root that list at least one child of their own become projects, since
     * listFiles returns null for plain files and an empty array for empty directories.
     */
    private void getFileData(){
        if (proList==null){
            proList=new ArrayList<>();
        }else{
            proList.clear();
        }
        // onDelAction builds a project path by appending the name straight onto this string, so
        // the two refer to the same directory only when proPath ends with a separator.
        File rootFile=new File(Const_Path.proPath);//根目录
        if (!rootFile.exists()){//项目目录不存在
            return;
        }
        File[] proArr=rootFile.listFiles();
        if (proArr==null||proArr.length==0){//目录下没有项目目录
            return;
        }

        for (int i = 0; i < proArr.length; i++) {
            File[] gjFile=proArr[i].listFiles();
            if (gjFile!=null&&gjFile.length>0){
                Bean_Pro pro=new Bean_Pro();
                pro.setProName(proArr[i].getName());
                for (int f = 0; f < gjFile.length; f++) {
                    // listFiles returns every child, so subdirectories inside a project become
                    // entries just as files do.
                    pro.addGjData(new Bean_Gj(gjFile[f]));
                }
                proList.add(pro);
            }
        }
    }

    /**
     * 项目点击
     */
    public void clickProAction(int position){
        // Only changes which project is shown; selection codes are left as they are, and an
        // out-of-range position just skips the entry refresh.
        clickProSeit=position;
        getView().refreshProList(proList,clickProSeit);
        //刷新工件列表
        if (null!=proList && proList.size()>clickProSeit){
            getView().refreshGjList(proList.get(clickProSeit).getGjData());
        }
    }

    /**
     * 全选或者取消全选
     */
    public void choiceAllOrNot(){
        // Because isProAllChoice keeps isAllChoice current, selecting every project one by one and
        // then pressing this clears everything instead of selecting again.
        boolean flagChoice = !isAllChoice;
        for (int i = 0; i < proList.size(); i++) {
            // The project code and its entries' booleans are set together so that a later
            // isGJAllChoice on this project gives the same code back.
            proList.get(i).setIsSelect(flagChoice?2:0);
            for (int j = 0; j < proList.get(i).getGjData().size(); j++) {
                proList.get(i).getGjData().get(j).setSelect(flagChoice);
            }
        }

        isAllChoice=flagChoice;
        getView().refreshProList(proList,clickProSeit);
        //刷新工件列表
        if (null!=proList && proList.size()>clickProSeit){
            getView().refreshGjList(proList.get(clickProSeit).getGjData());
        }

        // The select-all view receives the same 0/2 codes the projects use.
        if(isAllChoice){
            getView().refreshAllChoiceView(2);
        }else{
            getView().refreshAllChoiceView(0);
        }
    }

    /**
     * 点击项目
     * @param position
     */
    public void choicePro(int position){
        boolean isProAll=false;
        // Only code 2 counts as fully selected, so a partly selected project (code 1) becomes
        // fully selected on click. Example: code 1 with entries {true,false} becomes code 2 with
        // {true,true}.
        if(this.proList.get(position).getIsSelect()!=2){
            this.proList.get(position).setIsSelect(2);
            isProAll=true;
        }else{
            this.proList.get(position).setIsSelect(0);
        }

        for (int j = 0; j < this.proList.get(position).getGjData().size(); j++) {
            this.proList.get(position).getGjData().get(j).setSelect(isProAll);
        }

        // The clicked project also becomes the shown one, so its entries are displayed right away.
        clickProSeit=position;
        getView().refreshProList(proList,clickProSeit);
        //刷新工件列表
        if (null!=proList && proList.size()>clickProSeit){
            getView().refreshGjList(proList.get(clickProSeit).getGjData());
        }
        getView().refreshAllChoiceView(isProAllChoice());
    }

    /**
     * 判断项目是否全选
     */
    public int isProAllChoice(){
        // A project in state 1 returns 1 at once and clears isAllChoice. An empty list
        // returns 0 and leaves isAllChoice unchanged. Example: states {2,0} give 1, {2,2}
        // give 2 and set isAllChoice true.
        boolean isAll=false;
        boolean isNo=false;
        for (int i = 0; i < proList.size(); i++) {
            if (proList.get(i).getIsSelect()==1){
                isAllChoice=false;
                return 1;
            }else if(proList.get(i).getIsSelect()==2){
                isAll=true;
            }else if(proList.get(i).getIsSelect()==0){
                isNo=true;
            }
        }

        if (isAll&&isNo){
            //表示部分选择
            isAllChoice=false;
            return 1;
        }else if(isAll&&!isNo){
            //表示全部选中
            isAllChoice=true;
            return 2;
        }else if(!isAll&&isNo){
            //表示没有选择
            isAllChoice=false;
            return 0;
        }
        // Also reached when some project holds a code other than 0, 1 or 2 and none holds 0 or 2.
        return 0;
    }

    /**
     * 累加选择了多少项目
     * @return
     */
    public int proChoiceNum(){
        // Partial (1) and full (2) projects both count. Example: codes {2,1,0} give 2.
        if (proList==null||proList.size()==0){
            return 0;
        }
        int num=0;
        for (int i = 0; i < proList.size(); i++) {
            if (proList.get(i)!=null&&(proList.get(i).getIsSelect()==1||proList.get(i).getIsSelect()==2)){
                num++;
            }
        }
        return num;
    }

    /**
     * 工件点击
     */
    public void choiceGj(int position){
        // Works on the project currently shown, so position indexes its entry list in displayed
        // order.
        Bean_Gj gj=proList.get(clickProSeit).getGjData().get(position);
        if (gj.isSelect()){//判断是否点击过
            gj.setSelect(false);
        }else{
            gj.setSelect(true);
        }
        //判断选中工件是否为项目全选
        proList.get(clickProSeit).setIsSelect(isGJAllChoice());
        //刷新项目列表
        getView().refreshProList(proList,clickProSeit);
        //刷新工件列表
        if (null!=proList && proList.size()>clickProSeit){
            getView().refreshGjList(proList.get(clickProSeit).getGjData());
        }
        getView().refreshAllChoiceView(isProAllChoice());
    }

    /**
     * 判断点击工件后的-项目全选情况
     */
    private int isGJAllChoice(){
        // Example: entries {true,false} give 1, {true,true} give 2, and an empty entry list gives
        // 0.
        boolean isAll=false;
        boolean isNo=false;
        for (int i = 0; i < proList.get(clickProSeit).getGjData().size(); i++) {
            if(proList.get(clickProSeit).getGjData().get(i).isSelect()){
                isAll=true;
            }else{
                isNo=true;
            }
        }

        if (isAll&&isNo){
            //表示部分选择
            return 1;
        }else if(isAll&&!isNo){
            //表示全部选中
            return 2;
        }else if(!isAll&&isNo){
            //表示没有选择
            return 0;
        }
        return 0;
    }

    /**
     * 删除选中的项目或工件
     */
    public void onDelAction(){
        // With an empty list this branch is taken for any index, so the failure toast also covers
        // nothing being loaded.
        if (proList==null||proList.size()<=clickProSeit){
            getView().showToast(getView().getStr(R.string.str_delFail));
            return;
        }
        //记录当前选中名称
        String clickName="";

        // A fully selected current project is about to vanish, so the index falls back to 0;
        // otherwise its name is kept so it can be found again after the rescan reorders indices.
        if (proList.get(clickProSeit).getIsSelect()==2){
            clickProSeit=0;
        }else{
            clickName=proList.get(clickProSeit).getProName();
        }
        for (int i = 0; i < proList.size(); i++) {
            // Code 2 removes the whole project directory; code 1 removes only the selected entries
            // and keeps the directory, which disappears at the rescan only if no child remains.
            if(proList.get(i).getIsSelect()!=0){
                Bean_Pro pro=proList.get(i);
                if(pro.getIsSelect()==2){//首先判断是否全选了项目下的所有工件
                    Util_File.deleteDirectory(new File(Const_Path.proPath+pro.getProName()));
                }else if(pro.getIsSelect()==1){//在得到有选择状态的项目之后 再得到用了部分选中的的项目 into 删除工件
                    for (int j = 0; j < pro.getGjData().size(); j++) {//寻找那些工件被选中 并且删除它 不能删除项目之下的所有工件路径
                        if(pro.getGjData().get(j).isSelect()){
                            Util_File.deleteFile(pro.getGjData().get(j).getGj());
                        }
                    }
                }
            }
        }
        getView().showToast(getView().getStr(R.string.str_delSucc));
        // The rescan rebuilds proList from disk, so deleted items are gone and positions can
        // shift.
        getFileData();


        // If the remembered name is no longer found, clickProSeit keeps its old value; the range
        // check below then clears the entry list instead of reading past the end.
        if(!clickName.equals("")){//恢复之前没有被删除的Pro选中记录
            for (int k = 0; k < proList.size(); k++) {
                if (proList.get(k).getProName().equals(clickName)){
                    clickProSeit=k;
                    break;
                }
            }
        }

        // Run after the rescan so isAllChoice and the select-all view reflect the rebuilt list.
        getView().refreshAllChoiceView(isProAllChoice());
        getView().refreshProList(proList,clickProSeit);
        //刷新工件列表
        if (null!=proList && proList.size()>clickProSeit){
            getView().refreshGjList(proList.get(clickProSeit).getGjData());
        }else{
            getView().refreshGjList(new ArrayList<>());//清空之前展示的工件列表
        }
    }

    /**
     * 获取第一个有选中状态的项目数据,交给批处理界面
     */
    public void getPiChuLiData(){
        // Picks the first project in list order whose code is 1 or 2 and passes all of its
        // entries, selected or not; later selected projects are ignored.
        if (proList==null){
            return;
        }
        for (int i = 0; i < proList.size(); i++) {
            if (proList.get(i)!=null&&proList.get(i).getIsSelect()!=0){
                getView().showPiChuLiView(proList.get(i).getGjData(),proList.get(i).getProName());
                return;
            }
        }
    }

    /**
     * 保存到u盘
     * @param context
     */
    public void saveToUDisk(Context context){
        //判断有无选择项目或者工件
        if (isProAllChoice()==0){
            // isProAllChoice returns 0 both when nothing is selected and when the list is empty,
            // and either case ends here with a dialog whose only button dismisses it.
            Dlg_MessShow messShow=new Dlg_MessShow(context);
            messShow.show();
            messShow.setMess(getView().getStr(R.string.str_noChoiceF));
            messShow.setCancelVisibility(false);
            messShow.setOnMessClickAction(new Dlg_MessShow.OnMessClickAction() {
                @Override
                public void onAction(boolean isOk, Dlg_MessShow dialog) {
                    dialog.dismiss();
                }
            });
            return;
        }
        //判断有无U盘
        if (App_GJL.getApp().m_strUDiskPath==null&&!Util_Com.readUDiskDevsList()){
            // Reached only when no path is cached and readUDiskDevsList returns false.
            Dlg_MessShow messShow=new Dlg_MessShow(context);
            messShow.show();
            messShow.setMess(getView().getStr(R.string.noUPan));
            messShow.setCancelVisibility(false);
            messShow.setOnMessClickAction(new Dlg_MessShow.OnMessClickAction() {
                @Override
                public void onAction(boolean isOk, Dlg_MessShow dialog) {
                    dialog.dismiss();
                }
            });
            return;
        }

        // A new save dialog is made only when none exists or the previous one is no longer
        // showing, so repeated presses do not stack dialogs; it gets the whole proList with its
        // selection codes.
        if (uDiskSave==null||(uDiskSave!=null&&!uDiskSave.isShowing())){
            uDiskSave=new Dlg_UDiskSavePress(context);
            uDiskSave.init(App_GJL.getApp().m_strUDiskPath,proList);
            uDiskSave.show();
        }
    }
}
