[
  {"id": 1, "name": "Red ad", "packageName": "com.example.red", "link": "http://127.0.0.1:8765/img/red.png", "modified": "2026-12-01"},
  {"id": 2, "name": "Green ad", "packageName": "com.example.green", "link": "http://127.0.0.1:8765/img/green.png", "modified": "2026-12-02"},
  {"id": 3, "name": "Blue ad", "packageName": "com.example.blue", "link": "http://127.0.0.1:8765/img/blue.png", "modified": "2026-12-03"}
]
