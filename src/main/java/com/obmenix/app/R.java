package com.obmenix.app;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int ic_launcher_background = 2131034219;
        public static int purple_200 = 2131034881;
        public static int purple_500 = 2131034882;
        public static int purple_700 = 2131034883;
        public static int teal_200 = 2131034896;
        public static int teal_700 = 2131034897;
        public static int white = 2131034902;
        public static int black = 2131034145;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_background = 2131165352;
        public static int ic_launcher_foreground = 2131165353;
        public static int ic_buble = 2131165342;
        public static int cell_border = 2131165314;
        public static int box_round_gray = 2131165305;
    }

    public static final class id {
        private id() {}

        public static int btnEvening = 2131230811;
        public static int btnMorning = 2131230812;
        public static int btnSaveChart = 2131230813;

        // Evening table (eR...)
        public static int eHdrMon = 2131230875;
        public static int eHdrTue = 2131230879;
        public static int eHdrWed = 2131230880;
        public static int eHdrThu = 2131230878;
        public static int eHdrFri = 2131230874;
        public static int eHdrSat = 2131230876;
        public static int eHdrSun = 2131230877;

        public static int eR1Mon = 2131230882;
        public static int eR1Tue = 2131230886;
        public static int eR1Wed = 2131230887;
        public static int eR1Thu = 2131230885;
        public static int eR1Fri = 2131230881;
        public static int eR1Sat = 2131230883;
        public static int eR1Sun = 2131230884;

        public static int eR2Mon = 2131230889;
        public static int eR2Tue = 2131230893;
        public static int eR2Wed = 2131230894;
        public static int eR2Thu = 2131230892;
        public static int eR2Fri = 2131230888;
        public static int eR2Sat = 2131230890;
        public static int eR2Sun = 2131230891;

        public static int eR3Mon = 2131230896;
        public static int eR3Tue = 2131230900;
        public static int eR3Wed = 2131230901;
        public static int eR3Thu = 2131230899;
        public static int eR3Fri = 2131230895;
        public static int eR3Sat = 2131230897;
        public static int eR3Sun = 2131230898;

        public static int eR4Mon = 2131230903;
        public static int eR4Tue = 2131230907;
        public static int eR4Wed = 2131230908;
        public static int eR4Thu = 2131230906;
        public static int eR4Fri = 2131230902;
        public static int eR4Sat = 2131230904;
        public static int eR4Sun = 2131230905;

        public static int eR5Mon = 2131230910;
        public static int eR5Tue = 2131230914;
        public static int eR5Wed = 2131230915;
        public static int eR5Thu = 2131230913;
        public static int eR5Fri = 2131230909;
        public static int eR5Sat = 2131230911;
        public static int eR5Sun = 2131230912;

        public static int eR6Mon = 2131230917;
        public static int eR6Tue = 2131230921;
        public static int eR6Wed = 2131230922;
        public static int eR6Thu = 2131230920;
        public static int eR6Fri = 2131230916;
        public static int eR6Sat = 2131230918;
        public static int eR6Sun = 2131230919;

        public static int eR7Mon = 2131230924;
        public static int eR7Tue = 2131230928;
        public static int eR7Wed = 2131230929;
        public static int eR7Thu = 2131230927;
        public static int eR7Fri = 2131230923;
        public static int eR7Sat = 2131230925;
        public static int eR7Sun = 2131230926;

        public static int eR8Mon = 2131230931;
        public static int eR8Tue = 2131230935;
        public static int eR8Wed = 2131230936;
        public static int eR8Thu = 2131230934;
        public static int eR8Fri = 2131230930;
        public static int eR8Sat = 2131230932;
        public static int eR8Sun = 2131230933;

        public static int eR9Mon = 2131230938;
        public static int eR9Tue = 2131230942;
        public static int eR9Wed = 2131230943;
        public static int eR9Thu = 2131230941;
        public static int eR9Fri = 2131230937;
        public static int eR9Sat = 2131230939;
        public static int eR9Sun = 2131230940;

        public static int eRow1 = 2131230944;
        public static int eRow2 = 2131230945;
        public static int eRow3 = 2131230946;
        public static int eRow4 = 2131230947;
        public static int eRow5 = 2131230948;
        public static int eRow6 = 2131230949;
        public static int eRow7 = 2131230950;
        public static int eRow8 = 2131230951;
        public static int eRow9 = 2131230952;

        public static int editDate = 2131230957;
        public static int editEveningResult = 2131230958;
        public static int editMorningResult = 2131230959;

        public static int eveningHeaderRow = 2131230968;

        public static int imgMorningBanner = 2131231010;
        public static int layoutEveningBanner = 2131231023;

        public static int loginBtn = 2131231033;

        // Morning table (mR...)
        public static int mHdrMon = 2131231036;
        public static int mHdrTue = 2131231040;
        public static int mHdrWed = 2131231041;
        public static int mHdrThu = 2131231039;
        public static int mHdrFri = 2131231035;
        public static int mHdrSat = 2131231037;
        public static int mHdrSun = 2131231038;

        public static int mR1Mon = 2131231043;
        public static int mR1Tue = 2131231047;
        public static int mR1Wed = 2131231048;
        public static int mR1Thu = 2131231046;
        public static int mR1Fri = 2131231042;
        public static int mR1Sat = 2131231044;
        public static int mR1Sun = 2131231045;

        public static int mR2Mon = 2131231050;
        public static int mR2Tue = 2131231054;
        public static int mR2Wed = 2131231055;
        public static int mR2Thu = 2131231053;
        public static int mR2Fri = 2131231049;
        public static int mR2Sat = 2131231051;
        public static int mR2Sun = 2131231052;

        public static int mR3Mon = 2131231057;
        public static int mR3Tue = 2131231061;
        public static int mR3Wed = 2131231062;
        public static int mR3Thu = 2131231060;
        public static int mR3Fri = 2131231056;
        public static int mR3Sat = 2131231058;
        public static int mR3Sun = 2131231059;

        public static int mR4Mon = 2131231064;
        public static int mR4Tue = 2131231068;
        public static int mR4Wed = 2131231069;
        public static int mR4Thu = 2131231067;
        public static int mR4Fri = 2131231063;
        public static int mR4Sat = 2131231065;
        public static int mR4Sun = 2131231066;

        public static int mR5Mon = 2131231071;
        public static int mR5Tue = 2131231075;
        public static int mR5Wed = 2131231076;
        public static int mR5Thu = 2131231074;
        public static int mR5Fri = 2131231070;
        public static int mR5Sat = 2131231072;
        public static int mR5Sun = 2131231073;

        public static int mR6Mon = 2131231078;
        public static int mR6Tue = 2131231082;
        public static int mR6Wed = 2131231083;
        public static int mR6Thu = 2131231081;
        public static int mR6Fri = 2131231077;
        public static int mR6Sat = 2131231079;
        public static int mR6Sun = 2131231080;

        public static int mR7Mon = 2131231085;
        public static int mR7Tue = 2131231089;
        public static int mR7Wed = 2131231090;
        public static int mR7Thu = 2131231088;
        public static int mR7Fri = 2131231084;
        public static int mR7Sat = 2131231086;
        public static int mR7Sun = 2131231087;

        public static int mR8Mon = 2131231092;
        public static int mR8Tue = 2131231096;
        public static int mR8Wed = 2131231097;
        public static int mR8Thu = 2131231095;
        public static int mR8Fri = 2131231091;
        public static int mR8Sat = 2131231093;
        public static int mR8Sun = 2131231094;

        public static int mR9Mon = 2131231099;
        public static int mR9Tue = 2131231103;
        public static int mR9Wed = 2131231104;
        public static int mR9Thu = 2131231102;
        public static int mR9Fri = 2131231098;
        public static int mR9Sat = 2131231100;
        public static int mR9Sun = 2131231101;

        public static int mRow1 = 2131231105;
        public static int mRow2 = 2131231106;
        public static int mRow3 = 2131231107;
        public static int mRow4 = 2131231108;
        public static int mRow5 = 2131231109;
        public static int mRow6 = 2131231110;
        public static int mRow7 = 2131231111;
        public static int mRow8 = 2131231112;
        public static int mRow9 = 2131231113;

        public static int menu_login = 2131231139;
        public static int menu_logout = 2131231140;
        public static int menu_refresh = 2131231141;
        public static int mainLayout = 2131231114;
        public static int morningHeaderRow = 2131231151;
        public static int progressBar = 2131231226;
        public static int scrollView = 2131231248;
        public static int spacer = 2131231274;
        public static int password = 2131231215;
        public static int username  = 2131231354;
        public static int tableEvening = 2131231296;

        public static int tableMorning = 2131231297;
        public static int tvEveningDate = 2131231345;
        public static int tvEveningResult = 2131231346;
        public static int tvMorningDate = 2131231347;
        public static int tvMorningResult = 2131231348;
    }

    // ✅ Layout file references
    public static final class layout {
        private layout() {}

        public static int activity_evening_data = 2131427356;
        public static int activity_insert_data = 2131427357;
        public static int activity_login = 2131427358;
        public static int activity_main = 2131427359;
        public static int activity_select_type = 2131427360;
    }

    public static final class menu {
        private menu() {}

        public static int main_menu = 2131558400;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131820572;
        public static int gcm_defaultSenderId = 2131820620;
        public static int google_api_key = 2131820621;
        public static int google_app_id = 2131820622;
        public static int google_crash_reporting_api_key = 2131820623;
        public static int google_storage_bucket = 2131820624;
        public static int project_id = 2131820794;
    }

    public static final class style {
        private style() {}

        public static int DataCell = 2131886370;
        public static int HeaderCell = 2131886375;
        public static int Theme_YourApp = 2131886711;
        public static int tableCell = 2131887203;
        public static int tableHeader = 2131887204;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

    }
}
