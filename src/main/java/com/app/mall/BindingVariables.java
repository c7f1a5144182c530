package com.app.mall;

// Ids of data binding variables and bindable properties
public class BindingVariables {
    /**
     * Each value is an id matched against the variableId or fieldId passed to setVariable and
     * onFieldChange. Values must stay distinct, because two names sharing a number could not be
     * told apart there. The declaration order has no effect.
     */
    public static final int variableId97 =97;
    public static final int variableId150 =150;
    public static final int variableId98 =98;
    public static final int variableId151 =151;
    public static final int variableId99 =99;
    public static final int variableId152 =152;
    public static final int variableId100 =100;
    public static final int variableId153 =153;
    public static final int variableId101 =101;
    public static final int variableId154 =154;
    public static final int variableId102 =102;
    public static final int variableId155 =155;
    public static final int variableId103 =103;
    public static final int variableId156 =156;
    public static final int variableId104 =104;
    public static final int variableId158 =158;
    public static final int variableId105 =105;
    public static final int variableId159 =159;
    public static final int variableId106 =106;
    public static final int variableId160 =160;
    public static final int variableId107 =107;
    public static final int variableId161 =161;
    public static final int variableId108 =108;
    public static final int variableId162 =162;
    public static final int variableId109 =109;
    public static final int variableId163 =163;
    public static final int variableId110 =110;
    public static final int variableId164 =164;
    public static final int variableId111 =111;
    public static final int variableId165 =165;
    public static final int variableId112 =112;
    public static final int variableId166 =166;
    public static final int variableId113 =113;
    public static final int variableId167 =167;
    public static final int variableId114 =114;
    public static final int variableId168 =168;
    public static final int variableId115 =115;
    public static final int variableId169 =169;
    public static final int variableId116 =116;
    public static final int variableId170 =170;
    public static final int variableId117 =117;
    public static final int variableId171 =171;
    /**
     * startTime, endTime and activityName are the property ids the gift binding checks in
     * onActivityEntityChanged. Each one selects its own dirty bit there, so renumbering one moves
     * which view is rebound.
     */
    public static final int startTime =118;
    public static final int variableId172 =172;
    public static final int variableId119 =119;
    public static final int variableId173 =173;
    public static final int variableId120 =120;
    public static final int variableId174 =174;
    public static final int variableId121 =121;
    public static final int variableId175 =175;
    public static final int variableId122 =122;
    public static final int variableId177 =177;
    /**
     * Zero is the data binding id for "all properties changed". The gift binding treats it like
     * replacing the whole entity and sets its widest bit.
     */
    public static final int _all =0;
    public static final int variableId123 =123;
    public static final int variableId178 =178;
    public static final int variableId5 =5;
    public static final int variableId124 =124;
    public static final int variableId179 =179;
    public static final int variableId15 =15;
    public static final int variableId125 =125;
    public static final int variableId180 =180;
    public static final int variableId41 =41;
    public static final int variableId126 =126;
    public static final int variableId181 =181;
    public static final int variableId44 =44;
    public static final int variableId127 =127;
    public static final int variableId182 =182;
    public static final int variableId45 =45;
    public static final int variableId128 =128;
    public static final int variableId183 =183;
    public static final int variableId48 =48;
    public static final int variableId129 =129;
    public static final int variableId184 =184;
    public static final int variableId51 =51;
    public static final int variableId130 =130;
    public static final int variableId185 =185;
    public static final int variableId55 =55;
    public static final int variableId131 =131;
    public static final int variableId186 =186;
    public static final int variableId64 =64;
    public static final int variableId132 =132;
    public static final int variableId187 =187;
    /**
     * Passing this id to setVariable on the gift binding routes the object to setActivityEntity.
     * Any other id there returns false.
     */
    public static final int activityEntity =81;
    public static final int variableId133 =133;
    public static final int variableId188 =188;
    public static final int variableId82 =82;
    public static final int variableId134 =134;
    public static final int variableId190 =190;
    public static final int variableId83 =83;
    public static final int variableId135 =135;
    public static final int variableId191 =191;
    public static final int variableId84 =84;
    public static final int variableId136 =136;
    public static final int variableId192 =192;
    public static final int variableId85 =85;
    public static final int variableId137 =137;
    public static final int variableId193 =193;
    public static final int variableId86 =86;
    public static final int variableId138 =138;
    public static final int variableId194 =194;
    public static final int variableId87 =87;
    public static final int endTime =139;
    public static final int variableId195 =195;
    public static final int variableId88 =88;
    public static final int variableId140 =140;
    public static final int variableId196 =196;
    public static final int variableId89 =89;
    public static final int variableId141 =141;
    public static final int variableId90 =90;
    public static final int variableId142 =142;
    public static final int variableId91 =91;
    public static final int variableId143 =143;
    public static final int variableId92 =92;
    public static final int variableId144 =144;
    public static final int variableId93 =93;
    public static final int variableId146 =146;
    public static final int variableId94 =94;
    public static final int variableId147 =147;
    public static final int activityName =95;
    public static final int variableId148 =148;
    public static final int variableId96 =96;
    public static final int variableId149 =149;
}
