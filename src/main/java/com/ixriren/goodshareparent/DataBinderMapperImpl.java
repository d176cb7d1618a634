/*
 * Maps Android layout resource ids and root-view tags to the binding objects that wrap inflated
 * views. A static SparseIntArray turns each R.layout id into a local code from 1 to 96.
 * getDataBinder then reads the root view's tag and splits the codes into two switch methods, fifty
 * codes per block. Each method builds the matching binding only when the tag equals the expected
 * string, and throws otherwise. A second, lazily loaded HashMap answers the reverse question, tag
 * string to layout id, and collectDependencies returns two more library mappers for the runtime to
 * consult.
 */
package com.ixriren.goodshareparent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixriren.goodshareparent.binding.ActivityAskBinding;
import com.ixriren.goodshareparent.binding.ActivityMineCommentAddBinding;
import com.ixriren.goodshareparent.binding.ActivityMoveLableBinding2;
import com.ixriren.goodshareparent.binding.ActivityUserInfoBinding2;
import com.ixriren.goodshareparent.binding.AddressBinding;
import com.ixriren.goodshareparent.binding.BankCardBinding2;
import com.ixriren.goodshareparent.binding.BankCardItemBinding;
import com.ixriren.goodshareparent.binding.BankItemBinding;
import com.ixriren.goodshareparent.binding.CheckableTextBinding;
import com.ixriren.goodshareparent.binding.CommentBinding;
import com.ixriren.goodshareparent.binding.CommentItemBinding;
import com.ixriren.goodshareparent.binding.CommentItemBindingImpl;
import com.ixriren.goodshareparent.binding.CommentScoreBinding;
import com.ixriren.goodshareparent.binding.CommentUserBinding;
import com.ixriren.goodshareparent.binding.CouponFormBinding;
import com.ixriren.goodshareparent.binding.CouponItemBinding2;
import com.ixriren.goodshareparent.binding.DeviceItemBinding;
import com.ixriren.goodshareparent.binding.DiaryItemBinding;
import com.ixriren.goodshareparent.binding.DiaryItemBinding2;
import com.ixriren.goodshareparent.binding.DiaryListBinding;
import com.ixriren.goodshareparent.binding.DiaryListBinding2;
import com.ixriren.goodshareparent.binding.DiarySubmitBinding;
import com.ixriren.goodshareparent.binding.EditMoveBinding;
import com.ixriren.goodshareparent.binding.FeedbackBinding;
import com.ixriren.goodshareparent.binding.FinanceBinding2;
import com.ixriren.goodshareparent.binding.FinanceInfoBinding;
import com.ixriren.goodshareparent.binding.FinanceListBinding;
import com.ixriren.goodshareparent.binding.FragmentBizBasicInfoBinding;
import com.ixriren.goodshareparent.binding.GridItemBinding2;
import com.ixriren.goodshareparent.binding.GridItemBinding3;
import com.ixriren.goodshareparent.binding.GridItemBinding4;
import com.ixriren.goodshareparent.binding.HomeBinding;
import com.ixriren.goodshareparent.binding.HomeFragmentBinding;
import com.ixriren.goodshareparent.binding.HomeListBinding;
import com.ixriren.goodshareparent.binding.ImageBinding;
import com.ixriren.goodshareparent.binding.ImageItemBinding;
import com.ixriren.goodshareparent.binding.ImageItemBinding2;
import com.ixriren.goodshareparent.binding.ImageItemBinding3;
import com.ixriren.goodshareparent.binding.IncomeBinding;
import com.ixriren.goodshareparent.binding.JoinListBinding;
import com.ixriren.goodshareparent.binding.LoginBinding2;
import com.ixriren.goodshareparent.binding.LoginBinding3;
import com.ixriren.goodshareparent.binding.MinePageBinding;
import com.ixriren.goodshareparent.binding.MoveActivityBinding;
import com.ixriren.goodshareparent.binding.MoveCommentItemBinding;
import com.ixriren.goodshareparent.binding.MoveDetailBinding;
import com.ixriren.goodshareparent.binding.MoveItemBinding;
import com.ixriren.goodshareparent.binding.MoveItemBinding2;
import com.ixriren.goodshareparent.binding.MoveItemBinding3;
import com.ixriren.goodshareparent.binding.MoveItemBinding4;
import com.ixriren.goodshareparent.binding.MoveJoinItemBinding;
import com.ixriren.goodshareparent.binding.MoveListBinding;
import com.ixriren.goodshareparent.binding.MoveRecordItemBinding;
import com.ixriren.goodshareparent.binding.MoveRecordItemBinding2;
import com.ixriren.goodshareparent.binding.MoveTaskBinding2;
import com.ixriren.goodshareparent.binding.MoveTaskDialogBinding;
import com.ixriren.goodshareparent.binding.MoveTaskItemBinding;
import com.ixriren.goodshareparent.binding.OrderDetailBinding;
import com.ixriren.goodshareparent.binding.OrderItemBinding2;
import com.ixriren.goodshareparent.binding.OrderListBinding;
import com.ixriren.goodshareparent.binding.PasswordSettingBinding;
import com.ixriren.goodshareparent.binding.PersonFollowBinding;
import com.ixriren.goodshareparent.binding.RankBinding;
import com.ixriren.goodshareparent.binding.RecyclerListBinding;
import com.ixriren.goodshareparent.binding.RefreshListBinding;
import com.ixriren.goodshareparent.binding.SearchListBinding;
import com.ixriren.goodshareparent.binding.SendCommentBinding;
import com.ixriren.goodshareparent.binding.ServiceEditBinding;
import com.ixriren.goodshareparent.binding.ServiceItemBinding;
import com.ixriren.goodshareparent.binding.ServiceItemBinding3;
import com.ixriren.goodshareparent.binding.ServiceItemBinding4;
import com.ixriren.goodshareparent.binding.SettingBinding;
import com.ixriren.goodshareparent.binding.SettingBinding4;
import com.ixriren.goodshareparent.binding.SettingBinding5;
import com.ixriren.goodshareparent.binding.ShippingAddressBinding2;
import com.ixriren.goodshareparent.binding.ShopHomeBinding;
import com.ixriren.goodshareparent.binding.StoreDetailBinding;
import com.ixriren.goodshareparent.binding.StoreEditBindingImpl;
import com.ixriren.goodshareparent.binding.StoreItemBinding;
import com.ixriren.goodshareparent.binding.StoreItemBinding3;
import com.ixriren.goodshareparent.binding.StoreManageBinding;
import com.ixriren.goodshareparent.binding.StoreManageBinding2;
import com.ixriren.goodshareparent.binding.StoreTagBinding2;
import com.ixriren.goodshareparent.binding.StoreTagBinding3;
import com.ixriren.goodshareparent.binding.StoreTagBinding4;
import com.ixriren.goodshareparent.binding.SwipeListBinding;
import com.ixriren.goodshareparent.binding.TaskListBinding;
import com.ixriren.goodshareparent.binding.TextBinding;
import com.ixriren.goodshareparent.binding.TextItemBinding;
import com.ixriren.goodshareparent.binding.TitleHomeBinding;
import com.ixriren.goodshareparent.binding.TitleMoveAddBinding;
import com.ixriren.goodshareparent.binding.TitleRecyclerBinding;
import com.ixriren.goodshareparent.binding.UserInfoItemBinding;
import com.ixriren.goodshareparent.binding.WithdrawHeaderBinding;
import com.ixriren.goodshareparent.binding.WithdrawItemBinding;
import com.ixriren.goodshareparent.binding.ContactListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper base. Its callers pass a layout resource id plus an
 * inflated view and get back either a ViewDataBinding or null when this mapper does not know the
 * layout. The class holds no instance state: every table is static and filled once during class
 * initialization, so each instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 96 with no gaps, one per layout this mapper can bind. Zero is never
   * used as a code, because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats any code above zero as known. The exact numbers matter: getDataBinder picks the switch
   * method by (code - 1) / 50, so codes 1 to 50 must have their case in buildBindingGroupOne and
   * codes 51 to 96 in buildBindingGroupTwo.
   */
  private static final int LAYOUT_ACTIVITYASK = 1;

  private static final int LAYOUT_ACTIVITYASKLIST = 2;

  private static final int LAYOUT_ACTIVITYBANKLIST = 3;

  private static final int LAYOUT_ACTIVITYBIZDETAIL = 4;

  private static final int LAYOUT_ACTIVITYCLOCKINNOW = 5;

  private static final int LAYOUT_ACTIVITYCOUPONADD = 6;

  private static final int LAYOUT_ACTIVITYCURRENTTASK = 7;

  private static final int LAYOUT_ACTIVITYEDITMOVE = 8;

  private static final int LAYOUT_ACTIVITYHOMEBIZ = 9;

  private static final int LAYOUT_ACTIVITYHOMEDEVICE = 10;

  private static final int LAYOUT_ACTIVITYHOMEWELFARE = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYMINEBANKCARDADD = 13;

  private static final int LAYOUT_ACTIVITYMINECOMMENT = 14;

  private static final int LAYOUT_ACTIVITYMINECOMMENTADD = 15;

  private static final int LAYOUT_ACTIVITYMINEFEEDBACK = 16;

  private static final int LAYOUT_ACTIVITYMINEFINANCE = 17;

  private static final int LAYOUT_ACTIVITYMINEPASSWORD = 18;

  private static final int LAYOUT_ACTIVITYMINEPERSON = 19;

  private static final int LAYOUT_ACTIVITYMINESERVICEADD = 20;

  private static final int LAYOUT_ACTIVITYMINESETTING = 21;

  private static final int LAYOUT_ACTIVITYMINEWITHDRAW = 22;

  private static final int LAYOUT_ACTIVITYMINEWITHDRAWRECORD = 23;

  private static final int LAYOUT_ACTIVITYMOVEADD = 24;

  private static final int LAYOUT_ACTIVITYMOVEALREADYCLOCKIN = 25;

  private static final int LAYOUT_ACTIVITYMOVECLOCKIN = 26;

  private static final int LAYOUT_ACTIVITYMOVELABLE = 27;

  private static final int LAYOUT_ACTIVITYMOVESENDCOMMENT = 28;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTING = 29;

  private static final int LAYOUT_ACTIVITYORDER = 30;

  private static final int LAYOUT_ACTIVITYPHONECODE = 31;

  private static final int LAYOUT_ACTIVITYPOST = 32;

  private static final int LAYOUT_ACTIVITYSERVICEITEMDETAIL = 33;

  private static final int LAYOUT_ACTIVITYSHIPPINGADDRESS = 34;

  private static final int LAYOUT_ACTIVITYSHIPPINGADDRESSADD = 35;

  private static final int LAYOUT_ACTIVITYSTOREADD = 36;

  private static final int LAYOUT_ACTIVITYSTOREINFO = 37;

  private static final int LAYOUT_ACTIVITYSTOREMANAGE = 38;

  private static final int LAYOUT_ACTIVITYTITLERECYCLERVIEW = 39;

  private static final int LAYOUT_ACTIVITYUSERINFO = 40;

  /**
   * Codes 41 onward are the adapter_ layouts. The block boundary falls inside this run, at 50/51,
   * so adapter_coupon and adapter_device_item end up in different switch methods.
   */
  private static final int LAYOUT_ADAPTERBANK = 41;

  private static final int LAYOUT_ADAPTERBANKCARD = 42;

  private static final int LAYOUT_ADAPTERBIZBASICINFO = 43;

  private static final int LAYOUT_ADAPTERBIZCOMMENT = 44;

  private static final int LAYOUT_ADAPTERBIZFILTERITEM = 45;

  private static final int LAYOUT_ADAPTERBIZINFOITEM = 46;

  private static final int LAYOUT_ADAPTERBIZLISTITEM = 47;

  private static final int LAYOUT_ADAPTERCOMMENT = 48;

  private static final int LAYOUT_ADAPTERCOMMENTREPLY = 49;

  /**
   * Last code of the first block: (50 - 1) / 50 is 0, so adapter_coupon is built by
   * buildBindingGroupOne. Changing this value, or inserting a constant before it, shifts later
   * layouts across the block boundary, and their cases would then have to move between the two
   * switch methods.
   */
  private static final int LAYOUT_ADAPTERCOUPON = 50;

  /**
   * First code of the second block: (51 - 1) / 50 is 1, so adapter_device_item and every later
   * code up to 96 is handled in buildBindingGroupTwo.
   */
  private static final int LAYOUT_ADAPTERDEVICEITEM = 51;

  private static final int LAYOUT_ADAPTERGRID = 52;

  private static final int LAYOUT_ADAPTERHOMESTORE = 53;

  private static final int LAYOUT_ADAPTERIMAGEADD = 54;

  private static final int LAYOUT_ADAPTERIMAGEGRID = 55;

  private static final int LAYOUT_ADAPTERMINEGRID = 56;

  private static final int LAYOUT_ADAPTERMINELIST = 57;

  private static final int LAYOUT_ADAPTERMINETAG = 58;

  private static final int LAYOUT_ADAPTERMOVE = 59;

  private static final int LAYOUT_ADAPTERMOVECOMMENT = 60;

  private static final int LAYOUT_ADAPTERMOVEIMAGE = 61;

  private static final int LAYOUT_ADAPTERMOVEJOIN = 62;

  private static final int LAYOUT_ADAPTERMOVELABLE = 63;

  private static final int LAYOUT_ADAPTERMOVELINEIMAGE = 64;

  private static final int LAYOUT_ADAPTERMOVEMANAGERITEM = 65;

  private static final int LAYOUT_ADAPTERMOVEMOMENT = 66;

  private static final int LAYOUT_ADAPTERMOVEMYTASK = 67;

  private static final int LAYOUT_ADAPTERMOVEPASSTHROUGH = 68;

  private static final int LAYOUT_ADAPTERMOVETASK = 69;

  private static final int LAYOUT_ADAPTERORDER = 70;

  private static final int LAYOUT_ADAPTERSELECTITEM = 71;

  private static final int LAYOUT_ADAPTERSELECTOR = 72;

  private static final int LAYOUT_ADAPTERSERVICEITEM = 73;

  private static final int LAYOUT_ADAPTERSHIPPINGADDRESS = 74;

  private static final int LAYOUT_ADAPTERWITHDRAW = 75;

  private static final int LAYOUT_ADAPTERWITHDRAWTITLE = 76;

  /**
   * ask_item keeps the alphabetical order of the layout file names, so it sits between the
   * adapter_ and fragment_ codes rather than next to the activity_ask layouts.
   */
  private static final int LAYOUT_ASKITEM = 77;

  private static final int LAYOUT_FRAGMENTBIZBASICINFO = 78;

  private static final int LAYOUT_FRAGMENTBIZCOMMENT = 79;

  private static final int LAYOUT_FRAGMENTCOUPONMINE = 80;

  private static final int LAYOUT_FRAGMENTHOME = 81;

  private static final int LAYOUT_FRAGMENTHOMETAB = 82;

  private static final int LAYOUT_FRAGMENTMINE = 83;

  private static final int LAYOUT_FRAGMENTMINEFINANCE = 84;

  private static final int LAYOUT_FRAGMENTMOVECOMMENT = 85;

  private static final int LAYOUT_FRAGMENTMOVEJOIN = 86;

  private static final int LAYOUT_FRAGMENTMOVETOPLIST = 87;

  private static final int LAYOUT_FRAGMENTORDERMANAGE = 88;

  private static final int LAYOUT_FRAGMENTPOST = 89;

  private static final int LAYOUT_LAYOUTCOMMENTSERVICE = 90;

  private static final int LAYOUT_LAYOUTMINECOMMENT = 91;

  /**
   * Codes 92 to 94 (layout_move_item, layout_move_item_new, layout_move_task_item) are the only
   * layouts whose bindings are constructed from an array of root views. They are therefore the
   * only ones that also have cases in the View[] overload of getDataBinder.
   */
  private static final int LAYOUT_LAYOUTMOVEITEM = 92;

  private static final int LAYOUT_LAYOUTMOVEITEMNEW = 93;

  private static final int LAYOUT_LAYOUTMOVETASKITEM = 94;

  private static final int LAYOUT_LAYOUTRECYCLERVIEWREFRESH = 95;

  /**
   * Highest code, equal to the number of entries in both lookup tables. A code of 101 or more
   * would give (code - 1) / 50 = 2, which no case in getDataBinder handles, so such a layout would
   * return null without any error.
   */
  private static final int LAYOUT_POSTITEM = 96;

  /**
   * Keyed by the app's R.layout resource id and valued by the local code above. Only the static
   * block writes to it; after that, both getDataBinder overloads only read it. The initial
   * capacity of 96 matches the number of entries put below.
   */
  private static final SparseIntArray layoutIdsByCode = new SparseIntArray(96);

  static {
    // Each put pairs one layout resource with its code. A layout missing here can never be bound
    // by this mapper, even if it has a case in the switches, because the lookup yields 0 and the >
    // 0 test fails. The same layout must also appear in InnerLayoutIdLookup for getLayoutId to
    // recognize its tag.
    layoutIdsByCode.put(R.layout.activity_ask, LAYOUT_ACTIVITYASK);
    layoutIdsByCode.put(R.layout.activity_ask_list, LAYOUT_ACTIVITYASKLIST);
    layoutIdsByCode.put(R.layout.activity_bank_list, LAYOUT_ACTIVITYBANKLIST);
    layoutIdsByCode.put(R.layout.activity_biz_detail, LAYOUT_ACTIVITYBIZDETAIL);
    layoutIdsByCode.put(R.layout.activity_clock_in_now, LAYOUT_ACTIVITYCLOCKINNOW);
    layoutIdsByCode.put(R.layout.activity_coupon_add, LAYOUT_ACTIVITYCOUPONADD);
    layoutIdsByCode.put(R.layout.activity_current_task, LAYOUT_ACTIVITYCURRENTTASK);
    layoutIdsByCode.put(R.layout.activity_edit_move, LAYOUT_ACTIVITYEDITMOVE);
    layoutIdsByCode.put(R.layout.activity_home_biz, LAYOUT_ACTIVITYHOMEBIZ);
    layoutIdsByCode.put(R.layout.activity_home_device, LAYOUT_ACTIVITYHOMEDEVICE);
    layoutIdsByCode.put(R.layout.activity_home_welfare, LAYOUT_ACTIVITYHOMEWELFARE);
    layoutIdsByCode.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIdsByCode.put(R.layout.activity_mine_bank_card_add, LAYOUT_ACTIVITYMINEBANKCARDADD);
    layoutIdsByCode.put(R.layout.activity_mine_comment, LAYOUT_ACTIVITYMINECOMMENT);
    layoutIdsByCode.put(R.layout.activity_mine_comment_add, LAYOUT_ACTIVITYMINECOMMENTADD);
    layoutIdsByCode.put(R.layout.activity_mine_feedback, LAYOUT_ACTIVITYMINEFEEDBACK);
    layoutIdsByCode.put(R.layout.activity_mine_finance, LAYOUT_ACTIVITYMINEFINANCE);
    layoutIdsByCode.put(R.layout.activity_mine_password, LAYOUT_ACTIVITYMINEPASSWORD);
    layoutIdsByCode.put(R.layout.activity_mine_person, LAYOUT_ACTIVITYMINEPERSON);
    layoutIdsByCode.put(R.layout.activity_mine_service_add, LAYOUT_ACTIVITYMINESERVICEADD);
    layoutIdsByCode.put(R.layout.activity_mine_setting, LAYOUT_ACTIVITYMINESETTING);
    layoutIdsByCode.put(R.layout.activity_mine_withdraw, LAYOUT_ACTIVITYMINEWITHDRAW);
    layoutIdsByCode.put(R.layout.activity_mine_withdraw_record, LAYOUT_ACTIVITYMINEWITHDRAWRECORD);
    layoutIdsByCode.put(R.layout.activity_move_add, LAYOUT_ACTIVITYMOVEADD);
    layoutIdsByCode.put(R.layout.activity_move_already_clock_in, LAYOUT_ACTIVITYMOVEALREADYCLOCKIN);
    layoutIdsByCode.put(R.layout.activity_move_clock_in, LAYOUT_ACTIVITYMOVECLOCKIN);
    layoutIdsByCode.put(R.layout.activity_move_lable, LAYOUT_ACTIVITYMOVELABLE);
    layoutIdsByCode.put(R.layout.activity_move_send_comment, LAYOUT_ACTIVITYMOVESENDCOMMENT);
    layoutIdsByCode.put(R.layout.activity_notification_setting, LAYOUT_ACTIVITYNOTIFICATIONSETTING);
    layoutIdsByCode.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    layoutIdsByCode.put(R.layout.activity_phone_code, LAYOUT_ACTIVITYPHONECODE);
    layoutIdsByCode.put(R.layout.activity_post, LAYOUT_ACTIVITYPOST);
    layoutIdsByCode.put(R.layout.activity_service_item_detail, LAYOUT_ACTIVITYSERVICEITEMDETAIL);
    layoutIdsByCode.put(R.layout.activity_shipping_address, LAYOUT_ACTIVITYSHIPPINGADDRESS);
    layoutIdsByCode.put(R.layout.activity_shipping_address_add, LAYOUT_ACTIVITYSHIPPINGADDRESSADD);
    layoutIdsByCode.put(R.layout.activity_store_add, LAYOUT_ACTIVITYSTOREADD);
    layoutIdsByCode.put(R.layout.activity_store_info, LAYOUT_ACTIVITYSTOREINFO);
    layoutIdsByCode.put(R.layout.activity_store_manage, LAYOUT_ACTIVITYSTOREMANAGE);
    layoutIdsByCode.put(R.layout.activity_title_recycler_view, LAYOUT_ACTIVITYTITLERECYCLERVIEW);
    layoutIdsByCode.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    layoutIdsByCode.put(R.layout.adapter_bank, LAYOUT_ADAPTERBANK);
    layoutIdsByCode.put(R.layout.adapter_bank_card, LAYOUT_ADAPTERBANKCARD);
    layoutIdsByCode.put(R.layout.adapter_biz_basic_info, LAYOUT_ADAPTERBIZBASICINFO);
    layoutIdsByCode.put(R.layout.adapter_biz_comment, LAYOUT_ADAPTERBIZCOMMENT);
    layoutIdsByCode.put(R.layout.adapter_biz_filter_item, LAYOUT_ADAPTERBIZFILTERITEM);
    layoutIdsByCode.put(R.layout.adapter_biz_info_item, LAYOUT_ADAPTERBIZINFOITEM);
    layoutIdsByCode.put(R.layout.adapter_biz_list_item, LAYOUT_ADAPTERBIZLISTITEM);
    layoutIdsByCode.put(R.layout.adapter_comment, LAYOUT_ADAPTERCOMMENT);
    layoutIdsByCode.put(R.layout.adapter_comment_reply, LAYOUT_ADAPTERCOMMENTREPLY);
    layoutIdsByCode.put(R.layout.adapter_coupon, LAYOUT_ADAPTERCOUPON);
    layoutIdsByCode.put(R.layout.adapter_device_item, LAYOUT_ADAPTERDEVICEITEM);
    layoutIdsByCode.put(R.layout.adapter_grid, LAYOUT_ADAPTERGRID);
    layoutIdsByCode.put(R.layout.adapter_home_store, LAYOUT_ADAPTERHOMESTORE);
    layoutIdsByCode.put(R.layout.adapter_image_add, LAYOUT_ADAPTERIMAGEADD);
    layoutIdsByCode.put(R.layout.adapter_image_grid, LAYOUT_ADAPTERIMAGEGRID);
    layoutIdsByCode.put(R.layout.adapter_mine_grid, LAYOUT_ADAPTERMINEGRID);
    layoutIdsByCode.put(R.layout.adapter_mine_list, LAYOUT_ADAPTERMINELIST);
    layoutIdsByCode.put(R.layout.adapter_mine_tag, LAYOUT_ADAPTERMINETAG);
    layoutIdsByCode.put(R.layout.adapter_move, LAYOUT_ADAPTERMOVE);
    layoutIdsByCode.put(R.layout.adapter_move_comment, LAYOUT_ADAPTERMOVECOMMENT);
    layoutIdsByCode.put(R.layout.adapter_move_image, LAYOUT_ADAPTERMOVEIMAGE);
    layoutIdsByCode.put(R.layout.adapter_move_join, LAYOUT_ADAPTERMOVEJOIN);
    layoutIdsByCode.put(R.layout.adapter_move_lable, LAYOUT_ADAPTERMOVELABLE);
    layoutIdsByCode.put(R.layout.adapter_move_line_image, LAYOUT_ADAPTERMOVELINEIMAGE);
    layoutIdsByCode.put(R.layout.adapter_move_manager_item, LAYOUT_ADAPTERMOVEMANAGERITEM);
    layoutIdsByCode.put(R.layout.adapter_move_moment, LAYOUT_ADAPTERMOVEMOMENT);
    layoutIdsByCode.put(R.layout.adapter_move_my_task, LAYOUT_ADAPTERMOVEMYTASK);
    layoutIdsByCode.put(R.layout.adapter_move_pass_through, LAYOUT_ADAPTERMOVEPASSTHROUGH);
    layoutIdsByCode.put(R.layout.adapter_move_task, LAYOUT_ADAPTERMOVETASK);
    layoutIdsByCode.put(R.layout.adapter_order, LAYOUT_ADAPTERORDER);
    layoutIdsByCode.put(R.layout.adapter_select_item, LAYOUT_ADAPTERSELECTITEM);
    layoutIdsByCode.put(R.layout.adapter_selector, LAYOUT_ADAPTERSELECTOR);
    layoutIdsByCode.put(R.layout.adapter_service_item, LAYOUT_ADAPTERSERVICEITEM);
    layoutIdsByCode.put(R.layout.adapter_shipping_address, LAYOUT_ADAPTERSHIPPINGADDRESS);
    layoutIdsByCode.put(R.layout.adapter_withdraw, LAYOUT_ADAPTERWITHDRAW);
    layoutIdsByCode.put(R.layout.adapter_withdraw_title, LAYOUT_ADAPTERWITHDRAWTITLE);
    // ask_item is mapped to code 77, which places it in the second block because (77 - 1) / 50 is
    // 1.
    layoutIdsByCode.put(R.layout.ask_item, LAYOUT_ASKITEM);
    layoutIdsByCode.put(R.layout.fragment_biz_basic_info, LAYOUT_FRAGMENTBIZBASICINFO);
    layoutIdsByCode.put(R.layout.fragment_biz_comment, LAYOUT_FRAGMENTBIZCOMMENT);
    layoutIdsByCode.put(R.layout.fragment_coupon_mine, LAYOUT_FRAGMENTCOUPONMINE);
    layoutIdsByCode.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIdsByCode.put(R.layout.fragment_home_tab, LAYOUT_FRAGMENTHOMETAB);
    layoutIdsByCode.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    layoutIdsByCode.put(R.layout.fragment_mine_finance, LAYOUT_FRAGMENTMINEFINANCE);
    layoutIdsByCode.put(R.layout.fragment_move_comment, LAYOUT_FRAGMENTMOVECOMMENT);
    layoutIdsByCode.put(R.layout.fragment_move_join, LAYOUT_FRAGMENTMOVEJOIN);
    layoutIdsByCode.put(R.layout.fragment_move_top_list, LAYOUT_FRAGMENTMOVETOPLIST);
    layoutIdsByCode.put(R.layout.fragment_order_manage, LAYOUT_FRAGMENTORDERMANAGE);
    layoutIdsByCode.put(R.layout.fragment_post, LAYOUT_FRAGMENTPOST);
    layoutIdsByCode.put(R.layout.layout_comment_service, LAYOUT_LAYOUTCOMMENTSERVICE);
    layoutIdsByCode.put(R.layout.layout_mine_comment, LAYOUT_LAYOUTMINECOMMENT);
    layoutIdsByCode.put(R.layout.layout_move_item, LAYOUT_LAYOUTMOVEITEM);
    layoutIdsByCode.put(R.layout.layout_move_item_new, LAYOUT_LAYOUTMOVEITEMNEW);
    layoutIdsByCode.put(R.layout.layout_move_task_item, LAYOUT_LAYOUTMOVETASKITEM);
    layoutIdsByCode.put(R.layout.layout_recycler_view_refresh, LAYOUT_LAYOUTRECYCLERVIEWREFRESH);
    // Last entry: post_item maps to 96. Every constant from 1 to 96 is used exactly once in this
    // block, so no two layouts share a code.
    layoutIdsByCode.put(R.layout.post_item, LAYOUT_POSTITEM);
  }

  /**
   * Lists the other mappers the data binding runtime should also consult. Layouts from those
   * libraries' resources can then still be bound, even though this class returns null for them. A
   * new list holding new mapper instances is built on every call; nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper is added first and the com.chad.library mapper second; the list is
    // returned in this order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for a single inflated root view. The layout id is translated into a local
   * code; an unknown layout returns null so another mapper can try. A known layout requires a
   * non-null tag and is passed to one of two switch methods by code block, which checks the tag
   * and either builds the binding or throws. Example: R.layout.adapter_grid gives code 52, (52 -
   * 1) / 50 = 1, so buildBindingGroupTwo returns a GridItemBinding4 when the tag is
   * "layout/adapter_grid_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For a layout id that was never put, SparseIntArray.get returns 0, and that is how layouts
    // belonging to other mappers are recognized.
    int localizedLayoutId = layoutIdsByCode.get(layoutId);
    // Only known layouts go further. Unknown ones fall through to the final return null without
    // the view's tag ever being read, so a view from another library with no tag does not trigger
    // the exception below.
    if(localizedLayoutId > 0) {
      // The tag is compared as a String inside the switch methods. A tag of any other type fails
      // the equals check there and leads to an IllegalArgumentException, not a ClassCastException.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is treated as an error rather than a null
      // result, since the switch methods would have nothing to compare.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups codes into blocks of fifty: codes 1 to 50 give 0, and codes 51 to
      // 96 give 1. Subtracting 1 first keeps code 50 in block 0, since 49 / 50 is 0, whereas 50 /
      // 50 would have sent it to block 1.
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 holds codes 1 to 50: all forty activity_ layouts plus the first ten adapter_
        // layouts.
        case 0: {
          return buildBindingGroupOne(bindingComponent, view, localizedLayoutId, tag);
        }
        // Block 1 holds codes 51 to 96, the remaining 46 layouts, including the three that are
        // bound from view arrays.
        case 1: {
          return buildBindingGroupTwo(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids, and for any code whose block has no case. Returning null
    // tells the caller this mapper does not handle the layout.
    return null;
  }

  /**
   * Handles codes 1 to 50. In every case the tag must equal the exact string for that layout; if
   * it does, a new binding is constructed around the view. Any other tag throws
   * IllegalArgumentException naming the layout and the tag received. Only a code outside 1 to 50
   * would reach the final return null, and getDataBinder's block arithmetic never passes one here.
   */
  private final ViewDataBinding buildBindingGroupOne(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Each case either returns or throws, so control never falls through from one case into the
    // next.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYASK: {
        // The check is written as "string".equals(tag), so it gives false instead of throwing for
        // a tag object of another type.
        if ("layout/activity_ask_0".equals(tag)) {
          return new ActivityAskBinding(bindingComponent, view);
        }
        // The message includes the tag received, so a view inflated from a different layout file
        // can be identified from the exception alone.
        throw new IllegalArgumentException("The tag for activity_ask is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASKLIST: {
        if ("layout/activity_ask_list_0".equals(tag)) {
          // The binding class chosen here does not follow the layout's file name:
          // activity_ask_list is bound with DiaryListBinding. When changing a binding class, find
          // its case by layout name rather than by class name.
          return new DiaryListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ask_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKLIST: {
        if ("layout/activity_bank_list_0".equals(tag)) {
          // activity_bank_list is bound with ContactListBinding, while the adapter_bank rows under
          // code 41 use BankItemBinding.
          return new ContactListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBIZDETAIL: {
        if ("layout/activity_biz_detail_0".equals(tag)) {
          return new StoreDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_biz_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOCKINNOW: {
        if ("layout/activity_clock_in_now_0".equals(tag)) {
          // activity_clock_in_now builds MoveTaskBinding2; activity_move_clock_in under code 26
          // builds MoveDetailBinding instead.
          return new MoveTaskBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_clock_in_now is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPONADD: {
        if ("layout/activity_coupon_add_0".equals(tag)) {
          return new CouponFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCURRENTTASK: {
        if ("layout/activity_current_task_0".equals(tag)) {
          return new TaskListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_current_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITMOVE: {
        if ("layout/activity_edit_move_0".equals(tag)) {
          return new EditMoveBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_move is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEBIZ: {
        if ("layout/activity_home_biz_0".equals(tag)) {
          return new HomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_biz is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEDEVICE: {
        if ("layout/activity_home_device_0".equals(tag)) {
          return new SearchListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEWELFARE: {
        if ("layout/activity_home_welfare_0".equals(tag)) {
          return new TitleHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_welfare is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          // activity_login uses LoginBinding3 and activity_phone_code under code 31 uses
          // LoginBinding2. The two login-related layouts never share a class.
          return new LoginBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINEBANKCARDADD: {
        if ("layout/activity_mine_bank_card_add_0".equals(tag)) {
          return new BankCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_bank_card_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINECOMMENT: {
        if ("layout/activity_mine_comment_0".equals(tag)) {
          return new CommentUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINECOMMENTADD: {
        if ("layout/activity_mine_comment_add_0".equals(tag)) {
          // This case and code 1 are the only two in this method whose class names spell out their
          // layout's name, ActivityMineCommentAddBinding and ActivityAskBinding.
          return new ActivityMineCommentAddBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_comment_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINEFEEDBACK: {
        if ("layout/activity_mine_feedback_0".equals(tag)) {
          return new FeedbackBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINEFINANCE: {
        if ("layout/activity_mine_finance_0".equals(tag)) {
          return new FinanceInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_finance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINEPASSWORD: {
        if ("layout/activity_mine_password_0".equals(tag)) {
          return new PasswordSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINEPERSON: {
        if ("layout/activity_mine_person_0".equals(tag)) {
          return new PersonFollowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_person is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINESERVICEADD: {
        if ("layout/activity_mine_service_add_0".equals(tag)) {
          return new ServiceEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_service_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINESETTING: {
        if ("layout/activity_mine_setting_0".equals(tag)) {
          // activity_mine_setting maps to SettingBinding4. The plain SettingBinding belongs to
          // activity_notification_setting and SettingBinding5 to activity_shipping_address, each
          // tied to one distinct layout.
          return new SettingBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINEWITHDRAW: {
        if ("layout/activity_mine_withdraw_0".equals(tag)) {
          return new FinanceBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_withdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINEWITHDRAWRECORD: {
        if ("layout/activity_mine_withdraw_record_0".equals(tag)) {
          return new FinanceListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_withdraw_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOVEADD: {
        if ("layout/activity_move_add_0".equals(tag)) {
          return new TitleMoveAddBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_move_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOVEALREADYCLOCKIN: {
        if ("layout/activity_move_already_clock_in_0".equals(tag)) {
          return new MoveActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_move_already_clock_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOVECLOCKIN: {
        if ("layout/activity_move_clock_in_0".equals(tag)) {
          return new MoveDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_move_clock_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOVELABLE: {
        if ("layout/activity_move_lable_0".equals(tag)) {
          return new ActivityMoveLableBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_move_lable is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOVESENDCOMMENT: {
        if ("layout/activity_move_send_comment_0".equals(tag)) {
          return new SendCommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_move_send_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONSETTING: {
        if ("layout/activity_notification_setting_0".equals(tag)) {
          // activity_notification_setting uses SettingBinding, the one Setting class without a
          // number suffix in this mapper.
          return new SettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDER: {
        if ("layout/activity_order_0".equals(tag)) {
          return new OrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONECODE: {
        if ("layout/activity_phone_code_0".equals(tag)) {
          return new LoginBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOST: {
        if ("layout/activity_post_0".equals(tag)) {
          return new DiarySubmitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICEITEMDETAIL: {
        if ("layout/activity_service_item_detail_0".equals(tag)) {
          return new ShopHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_item_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHIPPINGADDRESS: {
        if ("layout/activity_shipping_address_0".equals(tag)) {
          // activity_shipping_address uses SettingBinding5, while activity_shipping_address_add
          // under code 35 uses ShippingAddressBinding2.
          return new SettingBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_shipping_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHIPPINGADDRESSADD: {
        if ("layout/activity_shipping_address_add_0".equals(tag)) {
          return new ShippingAddressBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_shipping_address_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOREADD: {
        if ("layout/activity_store_add_0".equals(tag)) {
          // This case constructs StoreEditBindingImpl directly. The return type is still
          // ViewDataBinding, so callers of getDataBinder see no difference from the other cases.
          return new StoreEditBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOREINFO: {
        if ("layout/activity_store_info_0".equals(tag)) {
          // activity_store_info maps to StoreManageBinding and activity_store_manage to
          // StoreManageBinding2, so the plain class name belongs to the info layout.
          return new StoreManageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOREMANAGE: {
        if ("layout/activity_store_manage_0".equals(tag)) {
          return new StoreManageBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTITLERECYCLERVIEW: {
        if ("layout/activity_title_recycler_view_0".equals(tag)) {
          return new TitleRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_title_recycler_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERBANK: {
        if ("layout/adapter_bank_0".equals(tag)) {
          return new BankItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERBANKCARD: {
        if ("layout/adapter_bank_card_0".equals(tag)) {
          return new BankCardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERBIZBASICINFO: {
        if ("layout/adapter_biz_basic_info_0".equals(tag)) {
          // adapter_biz_basic_info uses StoreTagBinding2, while the fragment of the same base
          // name, code 78, uses FragmentBizBasicInfoBinding.
          return new StoreTagBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_biz_basic_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERBIZCOMMENT: {
        if ("layout/adapter_biz_comment_0".equals(tag)) {
          // adapter_biz_comment builds CommentItemBinding, but adapter_comment_reply under code 49
          // builds CommentItemBindingImpl. The two layouts are bound by separate imported classes.
          return new CommentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_biz_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERBIZFILTERITEM: {
        if ("layout/adapter_biz_filter_item_0".equals(tag)) {
          return new StoreTagBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_biz_filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERBIZINFOITEM: {
        if ("layout/adapter_biz_info_item_0".equals(tag)) {
          return new StoreTagBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_biz_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERBIZLISTITEM: {
        if ("layout/adapter_biz_list_item_0".equals(tag)) {
          return new StoreItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_biz_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCOMMENT: {
        if ("layout/adapter_comment_0".equals(tag)) {
          return new CommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCOMMENTREPLY: {
        if ("layout/adapter_comment_reply_0".equals(tag)) {
          // CommentItemBindingImpl is constructed directly here, in the same way as
          // StoreEditBindingImpl under code 36.
          return new CommentItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_comment_reply is invalid. Received: " + tag);
      }
      // Code 50, the last case of this method, because (50 - 1) / 50 = 0.
      case  LAYOUT_ADAPTERCOUPON: {
        if ("layout/adapter_coupon_0".equals(tag)) {
          return new CouponItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_coupon is invalid. Received: " + tag);
      }
    }
    // getDataBinder routes only codes 1 to 50 here, and each has a case that returns or throws, so
    // this line is not reached through that path.
    return null;
  }

  /**
   * Handles codes 51 to 96 with the same tag rule as buildBindingGroupOne. Three cases differ:
   * layout_move_item, layout_move_item_new and layout_move_task_item build their bindings from a
   * View array, so the single view is wrapped in a one-element array. The final return null is
   * reached only for a code outside 51 to 96.
   */
  private final ViewDataBinding buildBindingGroupTwo(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Code 51 is the first case in this block: (51 - 1) / 50 = 1.
      case  LAYOUT_ADAPTERDEVICEITEM: {
        if ("layout/adapter_device_item_0".equals(tag)) {
          return new DeviceItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_device_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERGRID: {
        if ("layout/adapter_grid_0".equals(tag)) {
          // adapter_grid uses GridItemBinding4, while adapter_mine_grid and adapter_mine_tag below
          // use GridItemBinding2 and GridItemBinding3.
          return new GridItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHOMESTORE: {
        if ("layout/adapter_home_store_0".equals(tag)) {
          return new StoreItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERIMAGEADD: {
        if ("layout/adapter_image_add_0".equals(tag)) {
          return new ImageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_image_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERIMAGEGRID: {
        if ("layout/adapter_image_grid_0".equals(tag)) {
          return new ImageItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_image_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMINEGRID: {
        if ("layout/adapter_mine_grid_0".equals(tag)) {
          // adapter_mine_grid and adapter_mine_tag (code 58) share the GridItemBinding family but
          // need different class numbers; swapping them would bind a layout with the wrong field
          // set.
          return new GridItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_mine_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMINELIST: {
        if ("layout/adapter_mine_list_0".equals(tag)) {
          // adapter_mine_list builds OrderListBinding, a different class from the
          // OrderItemBinding2 built for adapter_order under code 70.
          return new OrderListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_mine_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMINETAG: {
        if ("layout/adapter_mine_tag_0".equals(tag)) {
          return new GridItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_mine_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMOVE: {
        if ("layout/adapter_move_0".equals(tag)) {
          // adapter_move uses MoveItemBinding3 and adapter_move_manager_item uses
          // MoveItemBinding4. These two take a single view, unlike MoveItemBinding and
          // MoveItemBinding2 further down.
          return new MoveItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_move is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMOVECOMMENT: {
        if ("layout/adapter_move_comment_0".equals(tag)) {
          return new MoveCommentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_move_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMOVEIMAGE: {
        if ("layout/adapter_move_image_0".equals(tag)) {
          return new ImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_move_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMOVEJOIN: {
        if ("layout/adapter_move_join_0".equals(tag)) {
          return new MoveJoinItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_move_join is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMOVELABLE: {
        if ("layout/adapter_move_lable_0".equals(tag)) {
          return new TextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_move_lable is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMOVELINEIMAGE: {
        if ("layout/adapter_move_line_image_0".equals(tag)) {
          return new ImageItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_move_line_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMOVEMANAGERITEM: {
        if ("layout/adapter_move_manager_item_0".equals(tag)) {
          return new MoveItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_move_manager_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMOVEMOMENT: {
        if ("layout/adapter_move_moment_0".equals(tag)) {
          // adapter_move_moment and adapter_move_my_task (code 67) map to MoveRecordItemBinding
          // and MoveRecordItemBinding2 respectively.
          return new MoveRecordItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_move_moment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMOVEMYTASK: {
        if ("layout/adapter_move_my_task_0".equals(tag)) {
          return new MoveRecordItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_move_my_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMOVEPASSTHROUGH: {
        if ("layout/adapter_move_pass_through_0".equals(tag)) {
          return new UserInfoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_move_pass_through is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMOVETASK: {
        if ("layout/adapter_move_task_0".equals(tag)) {
          // adapter_move_task builds MoveTaskDialogBinding, which is separate from
          // MoveTaskItemBinding, the array-built binding for layout_move_task_item.
          return new MoveTaskDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_move_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERORDER: {
        if ("layout/adapter_order_0".equals(tag)) {
          return new OrderItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSELECTITEM: {
        if ("layout/adapter_select_item_0".equals(tag)) {
          return new TextItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_select_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSELECTOR: {
        if ("layout/adapter_selector_0".equals(tag)) {
          return new CheckableTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSERVICEITEM: {
        if ("layout/adapter_service_item_0".equals(tag)) {
          return new ServiceItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_service_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSHIPPINGADDRESS: {
        if ("layout/adapter_shipping_address_0".equals(tag)) {
          return new AddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_shipping_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERWITHDRAW: {
        if ("layout/adapter_withdraw_0".equals(tag)) {
          return new WithdrawItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_withdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERWITHDRAWTITLE: {
        if ("layout/adapter_withdraw_title_0".equals(tag)) {
          return new WithdrawHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_withdraw_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ASKITEM: {
        if ("layout/ask_item_0".equals(tag)) {
          // ask_item is bound with DiaryItemBinding2, while post_item at code 96 uses
          // DiaryItemBinding.
          return new DiaryItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ask_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBIZBASICINFO: {
        if ("layout/fragment_biz_basic_info_0".equals(tag)) {
          return new FragmentBizBasicInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_biz_basic_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBIZCOMMENT: {
        if ("layout/fragment_biz_comment_0".equals(tag)) {
          return new CommentScoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_biz_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUPONMINE: {
        if ("layout/fragment_coupon_mine_0".equals(tag)) {
          return new SwipeListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMETAB: {
        if ("layout/fragment_home_tab_0".equals(tag)) {
          // fragment_home_tab uses HomeListBinding, separate from HomeFragmentBinding for
          // fragment_home and HomeBinding for activity_home_biz.
          return new HomeListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new MinePageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINEFINANCE: {
        if ("layout/fragment_mine_finance_0".equals(tag)) {
          return new IncomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_finance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOVECOMMENT: {
        if ("layout/fragment_move_comment_0".equals(tag)) {
          return new MoveListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_move_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOVEJOIN: {
        if ("layout/fragment_move_join_0".equals(tag)) {
          return new JoinListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_move_join is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOVETOPLIST: {
        if ("layout/fragment_move_top_list_0".equals(tag)) {
          return new RankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_move_top_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERMANAGE: {
        if ("layout/fragment_order_manage_0".equals(tag)) {
          return new RecyclerListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOST: {
        if ("layout/fragment_post_0".equals(tag)) {
          // fragment_post uses DiaryListBinding2; activity_ask_list, code 2, uses
          // DiaryListBinding.
          return new DiaryListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMENTSERVICE: {
        if ("layout/layout_comment_service_0".equals(tag)) {
          // layout_comment_service maps to ServiceItemBinding4 and layout_mine_comment to
          // ServiceItemBinding; ServiceItemBinding3 belongs to adapter_service_item.
          return new ServiceItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_service is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMINECOMMENT: {
        if ("layout/layout_mine_comment_0".equals(tag)) {
          return new ServiceItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMOVEITEM: {
        if ("layout/layout_move_item_0".equals(tag)) {
          // MoveItemBinding's constructor used here takes a View array, so the single root view is
          // wrapped in new View[]{view}. The same class is built from a caller's array in the
          // View[] overload of getDataBinder, and both paths check the same tag.
          return new MoveItemBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_move_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMOVEITEMNEW: {
        if ("layout/layout_move_item_new_0".equals(tag)) {
          // Same wrapping as layout_move_item. MoveItemBinding2 is likewise reachable from both
          // getDataBinder overloads.
          return new MoveItemBinding2(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_move_item_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMOVETASKITEM: {
        if ("layout/layout_move_task_item_0".equals(tag)) {
          // Third and last array-built binding. Its tag is checked here and again in the View[]
          // overload, so the two strings must stay identical.
          return new MoveTaskItemBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_move_task_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECYCLERVIEWREFRESH: {
        if ("layout/layout_recycler_view_refresh_0".equals(tag)) {
          // layout_recycler_view_refresh takes a single view again, like every other case except
          // the three above.
          return new RefreshListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_recycler_view_refresh is invalid. Received: " + tag);
      }
      case  LAYOUT_POSTITEM: {
        if ("layout/post_item_0".equals(tag)) {
          // Code 96 is the highest and lands in this block because (96 - 1) / 50 = 1.
          return new DiaryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_item is invalid. Received: " + tag);
      }
    }
    // getDataBinder routes only codes 51 to 96 here, and each has a case that returns or throws,
    // so this line is not reached through that path.
    return null;
  }

  /**
   * Used when a binding is built from several root views. It shares the code lookup with the
   * single-view overload but has cases only for the three array-built layouts. Any other known
   * layout, such as activity_ask, passes the > 0 test and then falls out of the switch to return
   * null. Only views[0]'s tag is checked; tags on the other views are not examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, which also guards the views[0] access
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unknown layout ids give 0 here, exactly as in the single-view overload.
    int localizedLayoutId = layoutIdsByCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout without a tag on its first view is an
      // error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No block split here: with only three cases, the switch keys directly on the local code.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTMOVEITEM: {
          if ("layout/layout_move_item_0".equals(tag)) {
            // The caller's array is passed straight to the constructor; this method builds no new
            // array.
            return new MoveItemBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_move_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMOVEITEMNEW: {
          if ("layout/layout_move_item_new_0".equals(tag)) {
            return new MoveItemBinding2(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_move_item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMOVETASKITEM: {
          if ("layout/layout_move_task_item_0".equals(tag)) {
            return new MoveTaskItemBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_move_task_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for a null result from the lookup, and for known layouts other than the three
    // array-built ones.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the app's R.layout id, for when only an inflated view's
   * tag is known. Null and unrecognized tags give 0. Example: "layout/fragment_home_0" yields
   * R.layout.fragment_home, but "layout/fragment_home" without the suffix yields 0, because keys
   * must match exactly.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered before sKeys is touched, so that call does not cause
    // InnerLayoutIdLookup to be loaded.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys initializes InnerLayoutIdLookup and fills the map once; later
    // calls only read it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps an unknown tag from causing a NullPointerException when the stored
    // Integer is unboxed to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The tag-to-layout map lives in a nested class, so the JVM builds it only when getLayoutId
   * first reads it, not when DataBinderMapperImpl is loaded. Binding views through getDataBinder
   * never touches it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings the switch methods compare against. Values are R.layout ids,
     * the same ids used as keys of layoutIdsByCode. The initial capacity argument of 96 equals the
     * number of entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(96);
    static {
      // Each tag here must match, character for character, the string its switch case checks. If
      // the two drift apart, getLayoutId and getDataBinder disagree about the same view.
      sKeys.put("layout/activity_ask_0", R.layout.activity_ask);
      sKeys.put("layout/activity_ask_list_0", R.layout.activity_ask_list);
      sKeys.put("layout/activity_bank_list_0", R.layout.activity_bank_list);
      sKeys.put("layout/activity_biz_detail_0", R.layout.activity_biz_detail);
      sKeys.put("layout/activity_clock_in_now_0", R.layout.activity_clock_in_now);
      sKeys.put("layout/activity_coupon_add_0", R.layout.activity_coupon_add);
      sKeys.put("layout/activity_current_task_0", R.layout.activity_current_task);
      sKeys.put("layout/activity_edit_move_0", R.layout.activity_edit_move);
      sKeys.put("layout/activity_home_biz_0", R.layout.activity_home_biz);
      sKeys.put("layout/activity_home_device_0", R.layout.activity_home_device);
      sKeys.put("layout/activity_home_welfare_0", R.layout.activity_home_welfare);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_mine_bank_card_add_0", R.layout.activity_mine_bank_card_add);
      sKeys.put("layout/activity_mine_comment_0", R.layout.activity_mine_comment);
      sKeys.put("layout/activity_mine_comment_add_0", R.layout.activity_mine_comment_add);
      sKeys.put("layout/activity_mine_feedback_0", R.layout.activity_mine_feedback);
      sKeys.put("layout/activity_mine_finance_0", R.layout.activity_mine_finance);
      sKeys.put("layout/activity_mine_password_0", R.layout.activity_mine_password);
      sKeys.put("layout/activity_mine_person_0", R.layout.activity_mine_person);
      sKeys.put("layout/activity_mine_service_add_0", R.layout.activity_mine_service_add);
      sKeys.put("layout/activity_mine_setting_0", R.layout.activity_mine_setting);
      sKeys.put("layout/activity_mine_withdraw_0", R.layout.activity_mine_withdraw);
      sKeys.put("layout/activity_mine_withdraw_record_0", R.layout.activity_mine_withdraw_record);
      sKeys.put("layout/activity_move_add_0", R.layout.activity_move_add);
      sKeys.put("layout/activity_move_already_clock_in_0", R.layout.activity_move_already_clock_in);
      sKeys.put("layout/activity_move_clock_in_0", R.layout.activity_move_clock_in);
      sKeys.put("layout/activity_move_lable_0", R.layout.activity_move_lable);
      sKeys.put("layout/activity_move_send_comment_0", R.layout.activity_move_send_comment);
      sKeys.put("layout/activity_notification_setting_0", R.layout.activity_notification_setting);
      sKeys.put("layout/activity_order_0", R.layout.activity_order);
      sKeys.put("layout/activity_phone_code_0", R.layout.activity_phone_code);
      sKeys.put("layout/activity_post_0", R.layout.activity_post);
      sKeys.put("layout/activity_service_item_detail_0", R.layout.activity_service_item_detail);
      sKeys.put("layout/activity_shipping_address_0", R.layout.activity_shipping_address);
      sKeys.put("layout/activity_shipping_address_add_0", R.layout.activity_shipping_address_add);
      sKeys.put("layout/activity_store_add_0", R.layout.activity_store_add);
      sKeys.put("layout/activity_store_info_0", R.layout.activity_store_info);
      sKeys.put("layout/activity_store_manage_0", R.layout.activity_store_manage);
      sKeys.put("layout/activity_title_recycler_view_0", R.layout.activity_title_recycler_view);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/adapter_bank_0", R.layout.adapter_bank);
      sKeys.put("layout/adapter_bank_card_0", R.layout.adapter_bank_card);
      sKeys.put("layout/adapter_biz_basic_info_0", R.layout.adapter_biz_basic_info);
      sKeys.put("layout/adapter_biz_comment_0", R.layout.adapter_biz_comment);
      sKeys.put("layout/adapter_biz_filter_item_0", R.layout.adapter_biz_filter_item);
      sKeys.put("layout/adapter_biz_info_item_0", R.layout.adapter_biz_info_item);
      sKeys.put("layout/adapter_biz_list_item_0", R.layout.adapter_biz_list_item);
      sKeys.put("layout/adapter_comment_0", R.layout.adapter_comment);
      sKeys.put("layout/adapter_comment_reply_0", R.layout.adapter_comment_reply);
      sKeys.put("layout/adapter_coupon_0", R.layout.adapter_coupon);
      sKeys.put("layout/adapter_device_item_0", R.layout.adapter_device_item);
      sKeys.put("layout/adapter_grid_0", R.layout.adapter_grid);
      sKeys.put("layout/adapter_home_store_0", R.layout.adapter_home_store);
      sKeys.put("layout/adapter_image_add_0", R.layout.adapter_image_add);
      sKeys.put("layout/adapter_image_grid_0", R.layout.adapter_image_grid);
      sKeys.put("layout/adapter_mine_grid_0", R.layout.adapter_mine_grid);
      sKeys.put("layout/adapter_mine_list_0", R.layout.adapter_mine_list);
      sKeys.put("layout/adapter_mine_tag_0", R.layout.adapter_mine_tag);
      sKeys.put("layout/adapter_move_0", R.layout.adapter_move);
      sKeys.put("layout/adapter_move_comment_0", R.layout.adapter_move_comment);
      sKeys.put("layout/adapter_move_image_0", R.layout.adapter_move_image);
      sKeys.put("layout/adapter_move_join_0", R.layout.adapter_move_join);
      sKeys.put("layout/adapter_move_lable_0", R.layout.adapter_move_lable);
      sKeys.put("layout/adapter_move_line_image_0", R.layout.adapter_move_line_image);
      sKeys.put("layout/adapter_move_manager_item_0", R.layout.adapter_move_manager_item);
      sKeys.put("layout/adapter_move_moment_0", R.layout.adapter_move_moment);
      sKeys.put("layout/adapter_move_my_task_0", R.layout.adapter_move_my_task);
      sKeys.put("layout/adapter_move_pass_through_0", R.layout.adapter_move_pass_through);
      sKeys.put("layout/adapter_move_task_0", R.layout.adapter_move_task);
      sKeys.put("layout/adapter_order_0", R.layout.adapter_order);
      sKeys.put("layout/adapter_select_item_0", R.layout.adapter_select_item);
      sKeys.put("layout/adapter_selector_0", R.layout.adapter_selector);
      sKeys.put("layout/adapter_service_item_0", R.layout.adapter_service_item);
      sKeys.put("layout/adapter_shipping_address_0", R.layout.adapter_shipping_address);
      sKeys.put("layout/adapter_withdraw_0", R.layout.adapter_withdraw);
      sKeys.put("layout/adapter_withdraw_title_0", R.layout.adapter_withdraw_title);
      // Entries follow the same order as layoutIdsByCode. Order has no effect on a HashMap; it
      // only makes the two lists easy to compare.
      sKeys.put("layout/ask_item_0", R.layout.ask_item);
      sKeys.put("layout/fragment_biz_basic_info_0", R.layout.fragment_biz_basic_info);
      sKeys.put("layout/fragment_biz_comment_0", R.layout.fragment_biz_comment);
      sKeys.put("layout/fragment_coupon_mine_0", R.layout.fragment_coupon_mine);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_tab_0", R.layout.fragment_home_tab);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine_finance_0", R.layout.fragment_mine_finance);
      sKeys.put("layout/fragment_move_comment_0", R.layout.fragment_move_comment);
      sKeys.put("layout/fragment_move_join_0", R.layout.fragment_move_join);
      sKeys.put("layout/fragment_move_top_list_0", R.layout.fragment_move_top_list);
      sKeys.put("layout/fragment_order_manage_0", R.layout.fragment_order_manage);
      sKeys.put("layout/fragment_post_0", R.layout.fragment_post);
      sKeys.put("layout/layout_comment_service_0", R.layout.layout_comment_service);
      sKeys.put("layout/layout_mine_comment_0", R.layout.layout_mine_comment);
      // The three array-built layouts are registered here like any other, so getLayoutId makes no
      // distinction between single-view and multi-view layouts.
      sKeys.put("layout/layout_move_item_0", R.layout.layout_move_item);
      sKeys.put("layout/layout_move_item_new_0", R.layout.layout_move_item_new);
      sKeys.put("layout/layout_move_task_item_0", R.layout.layout_move_task_item);
      sKeys.put("layout/layout_recycler_view_refresh_0", R.layout.layout_recycler_view_refresh);
      // Last of 96 entries, one for each local code in layoutIdsByCode.
      sKeys.put("layout/post_item_0", R.layout.post_item);
    }
  }
}
