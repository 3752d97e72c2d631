package resep.kuekering.offline.terlengkap;

public final class R {
  private R() {}

  public static final class color {
    public static final int black=0x7f050021;
    public static final int colorAccent=0x7f050032;
    public static final int colorBackground=0x7f050033;
    public static final int colorHitam=0x7f050034;
    public static final int colorPrimary=0x7f050035;
    public static final int colorPrimary2=0x7f050036;
    public static final int colorPrimary3=0x7f050037;
    public static final int colorPrimaryDark=0x7f050038;
    public static final int colortext=0x7f050039;
    public static final int colortxtname=0x7f05003a;
    public static final int gnt_ad_green=0x7f050077;
    public static final int gnt_colorPrimary=0x7f050078;
    public static final int gnt_gray=0x7f050079;
    public static final int gnt_white=0x7f05007a;
    public static final int ic_launcher_background=0x7f05007d;
    public static final int teal_200=0x7f050304;
    public static final int teal_700=0x7f050305;
    public static final int white=0x7f050310;

    private color() {}
  }
  public static final class drawable {
    public static final int baseline_menu_book_24=0x7f07007c;
    public static final int bg_donasi=0x7f07007d;
    public static final int button_primary=0x7f070086;
    public static final int button_search=0x7f070087;
    public static final int dialog_background=0x7f0700a0;
    public static final int empty_box=0x7f0700a1;
    public static final int gnt_rounded_corners_shape=0x7f0700a2;
    public static final int gradient_dapur=0x7f0700a5;
    public static final int gradient_favorite=0x7f0700a6;
    public static final int gradient_keranjang=0x7f0700a7;
    public static final int gradientset=0x7f0700a8;
    public static final int ic_back=0x7f0700aa;
    public static final int ic_baseline_cake_24=0x7f0700ab;
    public static final int ic_baseline_category_24=0x7f0700ac;
    public static final int ic_baseline_email_24=0x7f0700ad;
    public static final int ic_baseline_feedback_24=0x7f0700ae;
    public static final int ic_baseline_home_24=0x7f0700af;
    public static final int ic_baseline_info_24=0x7f0700b0;
    public static final int ic_baseline_privacy_tip_24=0x7f0700b1;
    public static final int ic_baseline_rate_review_24=0x7f0700b2;
    public static final int ic_baseline_restaurant_menu_24=0x7f0700b3;
    public static final int ic_baseline_search_24=0x7f0700b4;
    public static final int ic_baseline_shop_24=0x7f0700b5;
    public static final int ic_bookmark_28=0x7f0700b6;
    public static final int ic_border_28=0x7f0700b7;
    public static final int ic_cart=0x7f0700b8;
    public static final int ic_cart_border=0x7f0700b9;
    public static final int ic_check=0x7f0700ba;
    public static final int ic_circle=0x7f0700bb;
    public static final int ic_close=0x7f0700be;
    public static final int ic_delete=0x7f0700bf;
    public static final int ic_drag=0x7f0700c0;
    public static final int ic_history=0x7f0700c1;
    public static final int ic_launcher_background=0x7f0700c3;
    public static final int ic_launcher_foreground=0x7f0700c4;
    public static final int ic_share=0x7f0700cd;
    public static final int img_default=0x7f0700ce;
    public static final int item_selector=0x7f0700cf;
    public static final int rectangle_home=0x7f070117;
    public static final int round_drag_handle_24=0x7f070118;
    public static final int roundedbutton=0x7f070119;
    public static final int slide1=0x7f07011a;
    public static final int slide2=0x7f07011b;
    public static final int slide_promoapp_minuman=0x7f07011c;

    private drawable() {}
  }
  public static final class font {
    public static final int poppins_medium=0x7f080000;
    public static final int poppins_regular=0x7f080001;

    private font() {}
  }
  public static final class id {
    public static final int about_bagikan=0x7f09000e;
    public static final int about_mailto=0x7f09000f;
    public static final int about_mailtorequest=0x7f090010;
    public static final int about_more=0x7f090011;
    public static final int about_privacy=0x7f090012;
    public static final int about_ulas=0x7f090013;
    public static final int adView_container=0x7f09004d;
    public static final int ad_advertiser=0x7f09004e;
    public static final int ad_app_icon=0x7f09004f;
    public static final int ad_body=0x7f090050;
    public static final int ad_call_to_action=0x7f090051;
    public static final int ad_headline=0x7f090052;
    public static final int ad_media=0x7f090053;
    public static final int ad_price=0x7f090054;
    public static final int ad_stars=0x7f090055;
    public static final int ad_store=0x7f090056;
    public static final int adplaceholder=0x7f09005a;
    public static final int appBar=0x7f090065;
    public static final int bahan1=0x7f09006d;
    public static final int bahan2=0x7f09006e;
    public static final int bahan3=0x7f09006f;
    public static final int bottom_sheet=0x7f090077;
    public static final int btnAbout=0x7f090081;
    public static final int btnBahan=0x7f090082;
    public static final int btnCart=0x7f090083;
    public static final int btnChoose=0x7f090084;
    public static final int btnDiscover=0x7f090085;
    public static final int btnDonasi=0x7f090086;
    public static final int btnFav=0x7f090087;
    public static final int btnFavorit=0x7f090088;
    public static final int btnFavorite=0x7f090089;
    public static final int btnKeranjang=0x7f09008a;
    public static final int btnLastread=0x7f09008b;
    public static final int btnSearch=0x7f09008c;
    public static final int btnShare=0x7f09008d;
    public static final int btnShop=0x7f09008e;
    public static final int btnStart=0x7f09008f;
    public static final int btn_exit=0x7f090090;
    public static final int btn_rate=0x7f090091;
    public static final int btn_share=0x7f090092;
    public static final int cardSearch=0x7f090098;
    public static final int card_recipe=0x7f090099;
    public static final int chipSaran=0x7f0900a5;
    public static final int chip_group=0x7f0900a6;
    public static final int collapsing=0x7f0900af;
    public static final int container=0x7f0900b3;
    public static final int edtName=0x7f0900e6;
    public static final int edtSearch=0x7f0900e7;
    public static final int empty_recipe=0x7f0900ea;
    public static final int empty_shop=0x7f0900eb;
    public static final int home_slider=0x7f090113;
    public static final int imgBack=0x7f09011e;
    public static final int imgCheck=0x7f09011f;
    public static final int imgDelete=0x7f090120;
    public static final int imgImage=0x7f090121;
    public static final int img_bookmark=0x7f090122;
    public static final int lay_adView=0x7f09012f;
    public static final int listview=0x7f09013a;
    public static final int loadProducts=0x7f09013b;
    public static final int mark=0x7f09013f;
    public static final int mobile_navigation=0x7f09015d;
    public static final int native_ad_container=0x7f09017d;
    public static final int nav_host_fragment=0x7f09017f;
    public static final int nav_view=0x7f090181;
    public static final int navigation_category=0x7f090188;
    public static final int navigation_discover=0x7f090189;
    public static final int navigation_home=0x7f09018b;
    public static final int navigation_search=0x7f09018c;
    public static final int recCategory=0x7f0901b1;
    public static final int recFav=0x7f0901b2;
    public static final int recRecipe=0x7f0901b3;
    public static final int recSaran=0x7f0901b4;
    public static final int recShop=0x7f0901b5;
    public static final int recipeCount=0x7f0901b6;
    public static final int recyclerView=0x7f0901b8;
    public static final int row_list_checkbox_image=0x7f0901c0;
    public static final int row_list_checkedtextview=0x7f0901c1;
    public static final int row_relative_layout=0x7f0901c2;
    public static final int rvIngredients=0x7f0901c4;
    public static final int rvInstruction=0x7f0901c5;
    public static final int rvRelated=0x7f0901c6;
    public static final int title=0x7f090235;
    public static final int toolbar=0x7f090239;
    public static final int txtCategory=0x7f090245;
    public static final int txtDes=0x7f090246;
    public static final int txtFavorit=0x7f090247;
    public static final int txtFavorite=0x7f090248;
    public static final int txtJudul=0x7f090249;
    public static final int txtKeranjang=0x7f09024a;
    public static final int txtName=0x7f09024b;
    public static final int txtNumber=0x7f09024c;
    public static final int txtRecipe=0x7f09024d;
    public static final int txtSaran=0x7f09024e;
    public static final int txtShop=0x7f09024f;
    public static final int txtTotal=0x7f090250;
    public static final int txvers=0x7f090251;
    public static final int view=0x7f090259;

    private id() {}
  }
  public static final class layout {
    public static final int activity_detail_recipe=0x7f0c001c;
    public static final int activity_ingredient_search=0x7f0c001d;
    public static final int activity_list_favorite=0x7f0c001e;
    public static final int activity_list_shop=0x7f0c001f;
    public static final int activity_main=0x7f0c0020;
    public static final int activity_recipe_category=0x7f0c0021;
    public static final int admob_native_big=0x7f0c0023;
    public static final int admob_small_native=0x7f0c0024;
    public static final int banner_native_admob=0x7f0c0025;
    public static final int cardview_category=0x7f0c0028;
    public static final int cardview_category_layout=0x7f0c0029;
    public static final int cardview_favorite=0x7f0c002a;
    public static final int cardview_recipe=0x7f0c002b;
    public static final int cardview_recipe_layout=0x7f0c002c;
    public static final int cardview_related_recipe=0x7f0c002d;
    public static final int cardview_saran=0x7f0c002e;
    public static final int cardview_saran_category=0x7f0c002f;
    public static final int cardview_saran_search=0x7f0c0030;
    public static final int cardview_search_recipe=0x7f0c0031;
    public static final int cardview_search_recipe_list=0x7f0c0032;
    public static final int dialog_category=0x7f0c0043;
    public static final int dialog_donasi=0x7f0c0044;
    public static final int dialog_exit=0x7f0c0045;
    public static final int fragment_about=0x7f0c0046;
    public static final int fragment_category=0x7f0c0047;
    public static final int fragment_discover=0x7f0c0048;
    public static final int fragment_home=0x7f0c0049;
    public static final int fragment_search=0x7f0c004a;
    public static final int iklan_native_admob=0x7f0c004b;
    public static final int item_category=0x7f0c004c;
    public static final int item_ingredient=0x7f0c004d;
    public static final int item_instruction=0x7f0c004e;
    public static final int item_search_category=0x7f0c004f;
    public static final int item_shop_list=0x7f0c0050;
    public static final int search_dialog=0x7f0c0093;

    private layout() {}
  }
  public static final class menu {
    public static final int bottom_nav_menu=0x7f0e0000;

    private menu() {}
  }
  public static final class mipmap {
    public static final int ic_launcher=0x7f0f0000;
    public static final int ic_launcher_foreground=0x7f0f0001;
    public static final int ic_launcher_round=0x7f0f0002;

    private mipmap() {}
  }
  public static final class navigation {
    public static final int mobile_navigation=0x7f100000;

    private navigation() {}
  }
  public static final class string {
    public static final int _10_resep=0x7f120000;
    public static final int _20_item=0x7f120001;
    public static final int akses_aplikasi_tanpa_batas_tanpa_iklan=0x7f12001d;
    public static final int apa_yang_ada_di_dapurmu=0x7f12001f;
    public static final int app_id_admob=0x7f120020;
    public static final int app_name=0x7f120021;
    public static final int bagikan_resep=0x7f120023;
    public static final int bahan_bahan=0x7f120024;
    public static final int beri_dukungan=0x7f120025;
    public static final int btn_quit=0x7f12002c;
    public static final int btn_rate_us=0x7f12002d;
    public static final int btn_share=0x7f12002e;
    public static final int cara_memasak=0x7f12002f;
    public static final int cari_resep=0x7f120030;
    public static final int category=0x7f120031;
    public static final int cobalah=0x7f120036;
    public static final int daftar_bahan_resep_yang_belum_tersedia=0x7f12004a;
    public static final int daftar_belanja=0x7f12004b;
    public static final int daftar_favorit=0x7f12004c;
    public static final int dapur=0x7f12004d;
    public static final int des_About=0x7f12004e;
    public static final int discover=0x7f12004f;
    public static final int favorit=0x7f120058;
    public static final int hapus_dari_ndaftar_belanja=0x7f120059;
    public static final int hapus_dari_ndaftar_faorit=0x7f12005a;
    public static final int home=0x7f12005c;
    public static final int keranjang=0x7f12005f;
    public static final int kumpulan_resep_yang_anda_sukai=0x7f120060;
    public static final int lanjutkan=0x7f120061;
    public static final int lihat_semua=0x7f120062;
    public static final int masukkan_ke_ndaftar_belanja=0x7f120072;
    public static final int masukkan_maksimal_3_bahan=0x7f120073;
    public static final int msg_cancel_update=0x7f12008a;
    public static final int msg_dialog_exit=0x7f12008b;
    public static final int msg_failed_update=0x7f12008c;
    public static final int msg_success_update=0x7f12008d;
    public static final int premium=0x7f1200dd;
    public static final int resep_terkait=0x7f1200de;
    public static final int saran_menu_masakan=0x7f1200e6;
    public static final int share_message=0x7f1200eb;
    public static final int shareit=0x7f1200ec;
    public static final int tambahkab_ke_ndaftar_faorit=0x7f1200f0;
    public static final int temukann_resep=0x7f1200f1;
    public static final int tentang=0x7f1200f2;
    public static final int version=0x7f1200f3;

    private string() {}
  }
  public static final class style {
    public static final int AlertDialogTheme=0x7f130002;
    public static final int MaterialButtonStyle=0x7f130131;
    public static final int MaterialButtonStyleBorder=0x7f130132;
    public static final int RatingBar=0x7f130141;
    public static final int ShapeAppearanceOverlay_App_CornerSize10Percent=0x7f13017b;
    public static final int SheetDialogLight=0x7f13018f;
    public static final int Theme_NewRecipe=0x7f130274;
    public static final int Theme_NewRecipe_AdAttribution=0x7f130275;
    public static final int btnPrimary=0x7f13045c;
    public static final int btnsearch=0x7f13045d;

    private style() {}
  }
  public static final class xml {
    public static final int backup_rules=0x7f150000;
    public static final int data_extraction_rules=0x7f150001;
    public static final int network_security_config=0x7f150003;

    private xml() {}
  }
}
