#!/usr/bin/env python3
"""Builds the event databases of the stand-in server from their text sources.

Every data/<event id>.sql becomes data/<event id>.sqlite, which the server hands out as the event's
database. A source whose first line is "-- based on: <other>.sql" starts from the tables and rows
of that other source. The sample event 4261 is also copied to src/main/assets/4261.sqlite, the
database the app opens when no event is stored. The DBGUID of each database must be the one
events.json gives the event. Run from anywhere: python3 stubs/server/build_db.py
"""
import json
import os
import shutil
import sqlite3
import sys

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = os.path.join(HERE, "data")
ASSETS = os.path.join(HERE, "..", "..", "src", "main", "assets")
BUNDLED_EVENT = "4261"
BASED_ON = "-- based on:"


def read_script(sql_path):
    """The statements of sql_path, after those of the source it is based on, if any."""
    with open(sql_path, encoding="utf-8") as f:
        script = f.read()
    first = script.split("\n", 1)[0]
    if first.startswith(BASED_ON):
        base = os.path.join(os.path.dirname(sql_path), first[len(BASED_ON):].strip())
        script = read_script(base) + "\n" + script
    return script


def build(sql_path, db_path):
    """Creates db_path afresh from the statements in sql_path."""
    tmp_path = db_path + ".tmp"
    if os.path.exists(tmp_path):
        os.remove(tmp_path)
    script = read_script(sql_path)
    con = sqlite3.connect(tmp_path)
    try:
        con.executescript(script)
        con.commit()
    finally:
        con.close()
    os.replace(tmp_path, db_path)


def check_dbguids(db_paths):
    """The DBGUID of each built database, as events.json must name it (getSession sends it)."""
    events_path = os.path.join(DATA, "events.json")
    if not os.path.exists(events_path):
        return True
    with open(events_path, encoding="utf-8") as f:
        listed = {str(e["EventID"]): e.get("DBGUID") for e in json.load(f)}
    ok = True
    for db_path in db_paths:
        event_id = os.path.splitext(os.path.basename(db_path))[0]
        con = sqlite3.connect(db_path)
        try:
            row = con.execute("SELECT SettingValue FROM AppSettings WHERE SettingKey = ?", ("DBGUID",)).fetchone()
        finally:
            con.close()
        if event_id in listed and (row is None or row[0] != listed[event_id]):
            print("events.json: DBGUID of event %s is %s, its database has %s" % (event_id, listed[event_id], row and row[0]))
            ok = False
    return ok


def main():
    built = []
    for name in sorted(os.listdir(DATA)):
        event_id, ext = os.path.splitext(name)
        if ext != ".sql" or not event_id.isdigit():
            continue
        db_path = os.path.join(DATA, event_id + ".sqlite")
        build(os.path.join(DATA, name), db_path)
        built.append(db_path)
        if event_id == BUNDLED_EVENT:
            os.makedirs(ASSETS, exist_ok=True)
            asset_path = os.path.join(ASSETS, event_id + ".sqlite")
            shutil.copyfile(db_path, asset_path)
            built.append(os.path.normpath(asset_path))
    for path in built:
        print(path)
    if not check_dbguids([p for p in built if os.path.dirname(p) == DATA]):
        return 1
    return 0 if built else 1


if __name__ == "__main__":
    sys.exit(main())
