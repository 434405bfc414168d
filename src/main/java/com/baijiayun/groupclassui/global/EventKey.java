package com.baijiayun.groupclassui.global;

/**
 * One value names both a subject from getSubjectByKey and a slot for setObjectByKey and
 * getObjectByKey, each in its own map.
 */
public enum EventKey {
  HelpWindow,
  SettingWindow,
  CloseDialog,
  ReEnterDialog,
  DisplayChat,
  DisplayUserList,
  ForbidHandsUp,
  DisplayWindowGroupManage,
  DisplayWindowAllDissolve,
  UngroupSelectedList,
  JoiningGroupList,
  GroupDissolveAllEnable,
  BgSingleTapConfirmed,
  SelectModeEnable,//选择模式
  DrawLineModeEnable,//画线模式
  GraphMenuEnable,//画笔菜单
  GraphDrawEnable,//画线模式
  LaserDrawEnable,//激光笔操作
  GraphColorEnable,//画笔颜色菜单
  GraphBitmapEnable,//是否允许图形操作（关闭图形功能时使用）
  BitmapShapeSelected,//图形菜单
  BitmapShapeLayerSwitch,//图形切换图层
  BitmapShapeScale,//图形切换缩放
  DrawTextEnable,//是否允许输入文本
  BitmapShapeErase,//图形擦除操作
  BitmapShapeList,//画笔矩形、椭圆、直线、箭头和文字的点击事件
  DrawTextSizeEnable,//设置输入文本字体大小
  CoursewareManageEnable,//获得当前显示文档的过滤器
  CoursewarePreview,//是否显示课件管理窗口
  CoursewarePreviewPageChangeReq,//向server请求翻页
  CoursewarePreviewPageChangeRes,//server返回后通知显示活动文档区发生翻页
  ToolBox,
  OpenBrowserWindow,
  CloseBrowserDialog,
  NetworkTipsDialog,
  GroupManageLayout,
  CoursewareDocumentDeleteConfirm, //删除PPT文档的提示
  CoursewareH5DocumentDeleteConfirm, //删除H5课件的提示
  CouresewareBitmapShapeConfirm, //画笔、矩形、椭圆等图形没有结束操作，提示是否完成当前操作的提示

  OpenSystemFile,//打开系统的文件选择器
  UploadStaticPPTPath,//发送选择上传的课件路径
  UploadAnimPPTPath,//发送选择上传动态ppt的课件路径
  DrawTextSend,//画文本名字的广播
  DrawWidthChange, //画笔宽度，涂鸦、矩形、椭圆直线箭头的最小线宽
  CustomGraphWidthChange,//画笔宽度，涂鸦、矩形、椭圆直线箭头
  GraphEraseMode,//是否是画笔擦除模式

  DrawColorChange,//画笔选中的画笔颜色广播，涂鸦、矩形、椭圆、直线、箭头颜色
  DrawColorBgChange,//涂鸦、矩形、椭圆、直线、箭头的选中的画笔颜色、视频底部
  CachePaintColorMap,//缓存绘制颜色索引
  IsChangedPaintColor,//是否切换画笔颜色

  DrawTextSizeChange,//监听画笔文本最小字体

  SwitchFullScreenCourseware, //切换全屏显示文档区
  SwitchMaximumCourseware,
  SetMaximumWindowOn,
  SetMaximumWindowOff,
  ClosePPTWindow, //关闭学生端PPT窗口
  RepositionPPTWindow, //重新定位学生端PPT窗口
  PPTWindowBringToFront, //将学生端PPT窗口置于前景

  CloseVideoWindow, //关闭学生端视频窗口
  ResetToolbarStatus, //重置与展台相关的工具栏项
  MoveVideoWindow, //修改视频窗口的边距
  StickVideoWindow, //将视频窗口贴在白板左上角
  SyncPlayerView, //同步视频窗口位置的相关信息
  PlayerViewAdd,//add player view
  PlayerViewRemove,//remove player view
  PlayerViewReposition,//reposition player view
  PlayerViewStick,//set is_stick player view

  SetFullScreenWindowOn, //全屏占位窗口
  SetFullScreenWindowOff,//取消全屏占位窗口

  EnterRoomSuccess, //成功进入教室
  ReEnterRoomSuccess, //重新进入教室
  ChatMessageReceived, //接收到聊天信息
  AllowMediaPermissions,//允许使用媒体设备操作

  ShowVideoMenu, //显示视频菜单
  HideVideoMenu,//隐藏视频菜单
  RepositionVideoMenu,//更新视频菜单位置

  AllDocViewList, //广播ppt名称列表
  H5DocView, //广播h5名称列表(备注：包含翻转图片)
  /**
   * The exit listener casts the stored object to List<LPPlayerViewUpdateModel.PlayerPosition>, so
   * setObjectByKey must store that type here.
   */
  AllPlayerViewList, //广播所有视频窗口列表
  AllSnippetViewList, //广播舒窗列表（url插件、视频插件、抢答器、计时器、随机点名）
  LaserLayerFullScreen,//激光笔必须要铺满全屏

  ShowAward,//请求显示奖杯数量
  ShowAwardTransfer,//功能列表请求显示奖杯数量
  /**
   * RouterImpl.clear keeps the subjects for ReminderBlackboardPage, ReminderMessage and
   * ReminderErrorMessage. Renaming or removing these three changes which subscribers survive a
   * clear.
   */
  ReminderBlackboardPage,//广播黑板显示当前页
  ReminderMessage, //主动提示时显示或隐藏占位视图
  ReminderErrorMessage,//广播网络异常信息
  ClearToolbarWindow,//清除视图
  KickOutConfirm, //强制学生下台的提示框
  LocalAVState,//本地音视频设备状态

  DesktopShare,

  SbbOpenWindow, //打开舒窗插件列表
  SbbCloseAllLocalWindow, //强制关闭所有舒窗插件
  SbbShowToolBarWindow, //隐藏舒窗插件列表
  SbbAddWindow, //添加舒窗
  SbbCloseWindow, //关闭舒窗
  SbbRepositionWindow, //根据id重新定位舒窗
  SbbBringToFront, //将广播某个舒窗置于前景
  SbbShowName,//是否显示姓名

  NetWorkLossRateNotify,

  Responder, //抢答器
  ResponderRecord, //抢答记录列表

  TeacherTimerWindow, //倒计时老师端
  StudentTimerWindow, //倒计时学生端

  TeacherAnswererWindow,  //随机点名老师端
  StudentAnswererWindow,  //随机点名学生端


  LaserShowState,//激光笔状态

  //表现反馈
  OpenExpressionRaportActivity,
  CloseExpressionRaportActivity,

  CloseQuizDialog,
  EditTextShape,//编辑图形文字
  KickOut,//停课踢下课
  SwitchLayoutConfirm,//切换画廊/黑板布局前的确认框
}
