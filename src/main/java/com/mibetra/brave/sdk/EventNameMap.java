/*
 * Lookup table from the game's short event keys to the event names sent to statistics, exposed
 * through StatsRegistry.eventMap. Each instance fills the same entries in its constructor, and a
 * key not listed returns null as with any HashMap.
 */
package com.mibetra.brave.sdk;

import java.util.HashMap;

final class EventNameMap
  extends HashMap {
  EventNameMap() {
    put("ops", "opening_start"); // 剧情
    put("opj", "opening_jump");
    put("ope", "opening_end");
    put("opbs", "opening_battle_start"); // 战斗
    put("opbj", "opening_battle_jump");
    put("opbe", "opening_battle_end");
    put("cps", "choose_player_start");
    put("cpe", "choose_player_end");
    put("rewardui", "RewardUI");
    put("roleslist", "juese_list");
    put("dailyui", "DailyUI");
    put("equipbyonekey", "equip_onekey_upgrade"); // 装备
    put("expballempty", "expball_empty");
    put("expballfull", "expball_full");
    put("prayonce", "pray_once");
    put("prayouto", "pray_auto");
    put("praythor", "pray_thor");
    put("taofa", "taofa");
    put("wabao", "wabao");
    put("powerupgrade", "powerup_upgrade"); // 神力
    put("powerupz", "powerup_zhuhun");
    put("powerupsz", "powerup_super_zhuhun");
    put("campjoin", "camp_join"); // 军团
    put("campenhance", "camp_enhance");
    put("campfillhp", "camp_fillhp");
    put("campbattle", "camp_battle");
    // The trailing digit is an index, not a count: lotterybuy0, 1 and 2 become lottery_buy_1, _3
    // and _10, and the consume and treasure keys are indexed the same way.
    put("lotterybuy0", "lottery_buy_1");
    put("lotterybuy1", "lottery_buy_3");
    put("lotterybuy2", "lottery_buy_10");
    put("lotteryconsume0", "lottery_consume_1");
    put("lotteryconsume1", "lottery_consume_3");
    put("lotteryconsume2", "lottery_consume_10");
    put("treasure0", "treasure_once");
    put("treasure1", "treasure_direct");
    put("chargeplus", "home_charge_plus");
    put("logingame", "login_game");
    put("entergame", "enter_game");
  }
}
